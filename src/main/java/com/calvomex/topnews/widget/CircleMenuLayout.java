/*
 * Places menu item views on a circle around a central WaveLoadingView and tracks which items the
 * user picks, over one page of up to five items or two pages of five. setMenuItemIconsAndTexts
 * builds the page bean lists and inflates one CircleText per first-page bean, which onLayout
 * positions, writing each item's coordinates back into its bean. An item click toggles its bean,
 * mirrors it to the same name on the other page, and updates the center's progress and title. A
 * center click either switches every item to the other page or goes to the listener; getSelectItem
 * merges both pages' selections by name.
 */
package com.calvomex.topnews.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.seldarix.account.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.itangqi.waveloadingview.WaveLoadingView;

public class CircleMenuLayout extends ViewGroup {

    /**
     * Set to the larger measured side; onLayout uses half of it as the center coordinate, so it
     * works as the full diameter.
     */
    private int mRadius;
    /**
     * 该容器的内边距,无视padding属性，如需边距请用该变量
     */
    private float mPadding;
    /**
     * 布局时的开始角度  不同的angle起始角度不同
     */
    private double mStartAngle = 0;
    /**
     * Items per page: the text count when five or fewer, otherwise 5.
     */
    private int mMenuItemCount; //当前展示的item个数
    /**
     * 菜单项的布局id
     */
    private int mMenuItemLayoutId = R.layout.circle_menu_item;

    /**
     * 布局的高宽默认值
     */
    private static final float RADIO_DEFAULT_CHILD_DIMENSION = 1 / 4f;//child宽占容器宽度的1/4
    /**
     * 该容器的内边距,无视padding属性，如需边距请用该变量
     */
    private static final float RADIO_PADDING_LAYOUT = 0.0f;
    /**
     * 中心view的大小比例
     */
    private float RADIO_DEFAULT_CENTERITEM_DIMENSION = 1 / 3f;//中心view宽占容器宽度的1/3

    /**
     * Found by id in onFinishInflate; null if the layout lacks that child, while the title and
     * progress updates elsewhere expect it to be present.
     */
    private WaveLoadingView mWaveLoadingView;

    private OnMenuItemClickListener mOnMenuItemClickListener;

    private static final String TAG = "CircleMenuLayout";

    /**
     * 2 only when more than five texts were given; page switching is offered only then.
     */
    private int mPage = 1; //总页数
    /**
     * Which page's beans the item views show; dealChildViewTranslation flips it between 1 and 2.
     */
    private int mCurrentPage = 1; //当前页

    /**
     * Becomes true once a non-empty text list is set, and is passed to the listener on center
     * clicks.
     */
    private boolean mDataIsOk = false;
    /**
     * Raised on each select and lowered on each deselect; it drives the progress percentage and
     * the center title.
     */
    int selectCount = 0; //选中个数

    List<MenuItemBean> mMenuItemBeanFirstList = new ArrayList<>();//第一页数据
    List<MenuItemBean> mMenuItemBeanSecondList = new ArrayList<>();//第二页数据
    /**
     * First-page beans plus any second-page bean whose name is not already present.
     */
    List<MenuItemBean> mMenuItemBeanAllList = new ArrayList<>();//所有数据
    /**
     * Item views in creation order, so index i matches first-page bean i.
     */
    List<CircleText> mCircleTextList = new ArrayList<>(); // view


    String[] colorList = {"#41c7ff", "#ffae00", "#2cea00", "#01d8ff", "#4191ff", "#ce78ff", "#ff41be", "#ff7989", "#07df95"};

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(0, 0, 0, 0);//给内间距赋值
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 获得中心view
        mWaveLoadingView = (WaveLoadingView) findViewById(R.id.id_circle_menu_item_center);
        // 设置OnClick监听
        if (mWaveLoadingView != null) {
            mWaveLoadingView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Data loaded, some slots still unselected and two pages: switch pages;
                    // otherwise hand the click to the listener.
                    if (mDataIsOk && selectCount < mMenuItemCount && mPage == 2) {
                        dealChildViewTranslation();
                    } else {
                        if (mOnMenuItemClickListener != null) {
                            mOnMenuItemClickListener.itemCenterClick(v, mDataIsOk);
                        }
                    }
                }
            });
        }
    }

    /**
     * 计算测量值
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //父容器传过来的宽度方向上的模式  取系统给的数值和使用大小
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        //父容器传过来的高度方向上的模式
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // 如果是wrap_content设置我们的计算值
        int width;
        int height;
        // Both sides exact gives a square of the smaller size, e.g. 1080 by 900 becomes 900 by
        // 900; otherwise the suggested minimum is used, falling back to the smaller screen side
        // when it is 0.
        if (modeWidth == MeasureSpec.EXACTLY && modeHeight == MeasureSpec.EXACTLY) { //精确模式
            //取宽高中的最小值作为实际值
            width = height = Math.min(sizeWidth, sizeHeight);
        } else {
            width = getSuggestedMinimumWidth();//获取该容器最小宽度
            width = width == 0 ? getDefaultWidth() : width;//如果返回是0表示没有设最小宽高
            height = getSuggestedMinimumHeight();
            height = height == 0 ? getDefaultWidth() : height;
        }

        setMeasuredDimension(width, height);//传值
        // 获得半径
        mRadius = Math.max(getMeasuredWidth(), getMeasuredHeight());//测量宽度和高度中的最大值

        // menu item数量
        final int count = getChildCount();
        // menu item测量大小
        int childSize = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION);
        // menu item测量模式
        int childMode = MeasureSpec.EXACTLY;

        // 迭代测量
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            // GONE children are neither measured nor laid out.
            if (child.getVisibility() == GONE) {
                continue;
            }

            // 计算menu item的尺寸；以及和设置好的模式，去对item进行测量
            int makeMeasureSpec = -1;
            //根据每一个view的大小进行测量
            if (child.getId() == R.id.id_circle_menu_item_center) {
                // The center child gets a third of mRadius and items a quarter, both square and
                // exact, e.g. mRadius 900 gives 300 and 225.
                makeMeasureSpec = MeasureSpec.makeMeasureSpec(
                        (int) (mRadius * RADIO_DEFAULT_CENTERITEM_DIMENSION), childMode);
            } else {
                makeMeasureSpec = MeasureSpec.makeMeasureSpec(childSize,
                        childMode);
            }
            child.measure(makeMeasureSpec, makeMeasureSpec);
        }

        //自定义padding值
        mPadding = RADIO_PADDING_LAYOUT * mRadius;

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int layoutRadius = mRadius;
        // Laying out the child views
        final int childCount = getChildCount();
        int left, top;
        // menu item 直径
        int cWidth = (int) (layoutRadius * RADIO_DEFAULT_CHILD_DIMENSION);
        // 根据menu item的个数，计算每一个间隔的角度
        float angleDelay = 0;
        if (getChildCount() > 1) {
            // One child is taken to be the center, so items share the circle equally; integer
            // division, e.g. 6 children give 72 degrees and 8 give 51.
            angleDelay = 360 / (getChildCount() - 1);
        }
        // 遍历所有子view，对每个menu item设置 位置
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getId() == R.id.id_circle_menu_item_center) {
                continue;
            }
            if (child.getVisibility() == GONE) {
                continue;
            }
            //每个childview 顶点坐标
            mStartAngle %= 360;
            // 计算，中心点到menu item中心的距离
            float tmp = layoutRadius / 2f - cWidth / 2 - mPadding;
            //左坐标
            left = layoutRadius / 2
                    + (int) Math.round(tmp
                    * Math.cos(Math.toRadians(mStartAngle))
                    - 1 / 2f * cWidth);
            // Item centers sit tmp away from the container center at mStartAngle; e.g. mRadius
            // 900, cWidth 225 and angle 0 give tmp 338, left 450 + round(225.5) = 676 and top 450
            // + round(-112.5) = 338.
            top = layoutRadius
                    / 2
                    + (int) Math.round(tmp
                    * Math.sin(Math.toRadians(mStartAngle))
                    - 1 / 2f * cWidth);
            // The tag "menu=i" set in addMenuItems gives index i, whose first-page bean and view
            // receive these coordinates and angle; this always uses the first-page list, whichever
            // page is shown.
            if (child instanceof CircleText) {
                String tag = (String) child.getTag();
                if (tag != null) {
                    if (tag.contains("menu")) {
                        String index = tag.split("=")[1];
                        MenuItemBean menuItemBean = mMenuItemBeanFirstList.get(Integer.valueOf(index));
                        menuItemBean.top = top;
                        menuItemBean.left = left;
                        menuItemBean.mStartAngle = mStartAngle;
                        mCircleTextList.get(Integer.valueOf(index)).setMenuBean(menuItemBean);
                    }
                }

            }

            // 根据计算得到的坐标进行布局,
            child.layout(left, top, left + cWidth, top + cWidth);

            // mStartAngle is a field, so it carries over to the next layout pass; with five items
            // 5 × 72 = 360 brings it back to the same start.
            mStartAngle += angleDelay;
        }
        // 找到中心view，并设置位置
        View cView = findViewById(R.id.id_circle_menu_item_center);
        if (cView != null) {
            // Centers the center view at half of mRadius on both axes, using its measured width
            // for the height too.
            int cl = layoutRadius / 2 - cView.getMeasuredWidth() / 2;
            int cr = cl + cView.getMeasuredWidth();
            cView.layout(cl, cl, cr, cr);
        }
    }

    /**
     * 添加菜单项
     */
    private void addMenuItems() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // 根据第一页数据，初始化view
        for (int i = 0; i < mMenuItemCount; i++) {
            final int j = i;
            // Inflated without attaching so it gets this container's layout params; the layout's
            // root must be a CircleText for the cast.
            CircleText tv = (CircleText) mInflater.inflate(mMenuItemLayoutId,
                    this, false);
            if (tv != null) {
                MenuItemBean menuItemBean = mMenuItemBeanFirstList.get(i);
                // Read back in onLayout to find the bean, since child order differs from creation
                // order.
                tv.setTag("menu=" + j);
                tv.setVisibility(View.VISIBLE);
                tv.setText(menuItemBean.name);
                tv.setColor(Color.parseColor(menuItemBean.color));
                tv.setSelect(menuItemBean.isSelect);
                tv.beginAnimation();
                tv.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (v instanceof CircleText) {
                            // j is the slot index; getClickMenuBean uses mCurrentPage at click
                            // time to decide which page's bean it means.
                            boolean select = dealMenuClick(j);
                            ((CircleText) v).setSelect(select);
                        }

                        if (mOnMenuItemClickListener != null) {
                            mOnMenuItemClickListener.itemClick(v, j);
                        }
                    }
                });
            }
            // 添加view到容器中
            mCircleTextList.add(tv);
            // Inserting at index 0 keeps the center child after all items, so it is drawn on top,
            // and leaves the items in reverse creation order.
            addView(tv, 0);
        }
    }

    /*
     *
     * 处理item点击选中状态
     *
      * */
    private boolean dealMenuClick(int j) {
        MenuItemBean tempBean = getClickMenuBean(j); //获取当前点击对象
        // getClickMenuBean has already flipped isSelect, so true here means the item was just
        // selected.
        if (tempBean.isSelect) {
            selectCount++;
            mWaveLoadingView.setWaveColor(Color.parseColor(tempBean.color));
            mWaveLoadingView.setBorderColor(Color.parseColor(tempBean.color));
            // Multiplies before dividing, e.g. 5 items add 20 per selection, and 3 of 3 items
            // selected give 100.
            mWaveLoadingView.setProgressValue(100 * selectCount / mMenuItemCount);
        } else {
            selectCount--;
            mWaveLoadingView.setProgressValue(100 * selectCount / mMenuItemCount);
        }
        // The page-switch title shows while unselected slots remain on a two-page menu; otherwise
        // the start title shows.
        if (selectCount < mMenuItemCount && mPage > 1) { //当前选中个数小于最大个数
            mWaveLoadingView.setCenterTitle("换一批");
        } else {
            mWaveLoadingView.setCenterTitle("开始体验");
        }
        // The title turns white from three selections up, else it uses a fixed ARGB color.
        mWaveLoadingView.setCenterTitleColor(selectCount >= 3 ? Color.WHITE : 0xFFFF7441);
        return tempBean.isSelect;
    }

    /**
     * 查找当前点击对象
     *
     * @param j
     * @return
     */
    @NonNull
    private MenuItemBean getClickMenuBean(int j) {
        // Returned only if mCurrentPage is neither 1 nor 2, which this class never sets.
        MenuItemBean tempBean = new MenuItemBean();
        if (mCurrentPage == 1) {
            MenuItemBean menuItemBean = mMenuItemBeanFirstList.get(j);
            // Toggles the bean at slot j, then copies the new state to the first same-named bean
            // on the other page so both pages agree.
            menuItemBean.isSelect = !menuItemBean.isSelect;
            for (MenuItemBean bean : mMenuItemBeanSecondList) { //将第二页的数据也修改
                if (bean.name.equals(menuItemBean.name)) {
                    bean.isSelect = menuItemBean.isSelect;
                    break;
                }
            }
            tempBean = menuItemBean;
        } else if (mCurrentPage == 2) {
            MenuItemBean menuItemBean = mMenuItemBeanSecondList.get(j);
            menuItemBean.isSelect = !menuItemBean.isSelect;
            for (MenuItemBean bean : mMenuItemBeanFirstList) { //将第一页的数据也修改
                if (bean.name.equals(menuItemBean.name)) {
                    bean.isSelect = menuItemBean.isSelect;
                    break;
                }


            }
            tempBean = menuItemBean;
        }
        return tempBean;
    }

    /**
     * 如果没有设置background，则使用该方法计算默认的宽度或者高度。
     *
     * @return
     */
    private int getDefaultWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Smaller of the screen's width and height, e.g. 1080 by 1920 gives 1080.
        return Math.min(outMetrics.widthPixels, outMetrics.heightPixels);//取最小值
    }

    /*
     *
     * 无数据或者数据加载失败
     *
     * */
    public void loadDataFail() {
        // Only changes the center title; mDataIsOk and the item lists stay as they are.
        mWaveLoadingView.setCenterTitle("探测兴趣");

    }

    /**
     * 接口
     *
     * @param mOnMenuItemClickListener
     */
    public void setOnMenuItemClickListener(
            OnMenuItemClickListener mOnMenuItemClickListener) {
        this.mOnMenuItemClickListener = mOnMenuItemClickListener;
    }

    public interface OnMenuItemClickListener {

        /**
         * pos is the slot index from 0 to mMenuItemCount - 1, not an index into the full text
         * list.
         */
        void itemClick(View view, int pos);

        void itemCenterClick(View view, boolean isDataOk);
    }

    /**
     * 设置菜单条目的文本
     */
    public void setMenuItemIconsAndTexts(List<String> texts) { //第一次赋值
        // Expects a non-null list. Each call appends to the page lists and adds new views without
        // clearing earlier ones.
        if (texts != null && texts.size() > 0) {
            mDataIsOk = true;
            mWaveLoadingView.setCenterTitle("换一换");//数据加载完成
        }

        // e.g. 3 texts give one page of 3 items; 8 texts give two pages of 5.
        if (texts.size() <= 5) { //如果不足5个
            mPage = 1;
            mMenuItemCount = texts.size();
        } else {
            mPage = 2;
            mMenuItemCount = 5;
        }
        for (int i = 0; i < mMenuItemCount; i++) {
            MenuItemBean menuItemBean = new MenuItemBean();
            menuItemBean.name = texts.get(i);
            mMenuItemBeanFirstList.add(menuItemBean);
        }
        mMenuItemBeanAllList.addAll(mMenuItemBeanFirstList);

        if (mPage == 2) {
            int temp = 0;

            // 第二页从末尾倒序取5个
            for (int j = texts.size() - 1; j < texts.size() && temp <= 4; ) {
                MenuItemBean menuItemBean = new MenuItemBean();
                menuItemBean.name = texts.get(j);
                mMenuItemBeanSecondList.add(menuItemBean);
                temp++;
                j--;
                boolean hasBean = false;
                for (MenuItemBean allBean : mMenuItemBeanAllList) {
                    if (allBean.name.equals(menuItemBean.name)) {
                        hasBean = true;
                        break;
                    }
                }
                if (!hasBean) {
                    mMenuItemBeanAllList.add(menuItemBean);
                }
            }

        }

        if (mPage == 1) {
            mWaveLoadingView.setCenterTitle("立即进入");
        }


        addMenuItems(); //展示view
    }

    /**
     * 处理子view上移
     */
    private void dealChildViewTranslation() {
        // Each view gets the bean at its own index from the other page; when this runs from the
        // center click, both lists and the view list hold five entries.
        for (int i = 0; i < mCircleTextList.size(); i++) {
            View childAt = mCircleTextList.get(i);
            if (childAt instanceof CircleText) {
                CircleText circleText = (CircleText) childAt;
                if (mCurrentPage == 1) {
                    circleText.setNextMenu(mMenuItemBeanSecondList.get(i));
                } else if (mCurrentPage == 2) {
                    circleText.setNextMenu(mMenuItemBeanFirstList.get(i));
                }
                circleText.beginTranslation();
            }
        }
        // Flipped after all views are updated, so the loop above reads the page being left.
        mCurrentPage = mCurrentPage == 1 ? 2 : 1;
    }

    /**
     * Inner class so its constructor can read the outer colorList.
     */
    public class MenuItemBean {
        public String name;
        public boolean isSelect = false;
        public int left;
        public int top;
        public String color;
        public double mStartAngle;

        public MenuItemBean() {
            // A new Random per bean, so colors are picked independently; beans of the same name on
            // the two pages can differ in color.
            Random rand = new Random();                      //实例化随机类
            int i = rand.nextInt(colorList.length);                    //随机取一个颜色下标
            Log.i(TAG, "MenuItemBean: i=" + i);
            color = colorList[i];
        }
    }

    /**
     * 获取所选的item
     *
     * @return
     */
    public List<MenuItemBean> getSelectItem() {
        // First-page selections, then second-page ones whose name is not already listed, so a name
        // on both pages appears once.
        List<MenuItemBean> menuItemBeanList = new ArrayList<>();
        for (MenuItemBean bean : mMenuItemBeanFirstList) {
            if (bean.isSelect) {
                menuItemBeanList.add(bean);
            }
        }
        if (mPage == 2) { //如果是第二页得在加上第二页选中数据
            for (MenuItemBean bean : mMenuItemBeanSecondList) {
                if (bean.isSelect) {
                    boolean temp = true;
                    for (MenuItemBean ibean : menuItemBeanList) {
                        if (ibean.name.equals(bean.name)) {
                            temp = false;
                            break;
                        }
                    }
                    if (temp) {
                        menuItemBeanList.add(bean);
                    }
                }
            }
        }
        return menuItemBeanList;
    }
}
