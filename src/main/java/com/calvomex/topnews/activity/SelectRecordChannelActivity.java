/*
 * Shows a list of audio channels to pick from and returns the chosen one to the caller. Rows are
 * built once in onCreate from the static mColunmList, and only entries with is_show equal to 1 get
 * a row. Each row shows the name, description and icon and is tagged with its catid as a string. A
 * click on a row matches that tag against the list and sets result code 1001 with the channel id
 * and name before finishing. The caller has to fill mColunmList before starting this activity.
 */
package com.calvomex.topnews.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldarix.account.R;
import com.calvomex.topnews.database.AudioColumnTable;
import com.calvomex.topnews.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectRecordChannelActivity extends ShareActivity implements View.OnClickListener{

    /**
     * Extra keys for the result intent. The channel id is stored as an int and the name as a
     * string.
     */
    public static final String SELECT_CHANNEL = "select_channel";
    public static final String SELECT_CHANNEL_NAME = "select_channel_name";

    @BindView(R.id.root_channel)
    LinearLayout root_channel;

    @BindView(R.id.ibBack)
    ImageButton ibBack;

    /**
     * A static list shared with other classes. Rows reflect its contents at onCreate time, but
     * onClick reads whatever it holds at click time.
     */
    public static List<AudioColumnTable> mColunmList = new ArrayList<>();

    @Override
    protected void initView(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater mLayoutInflater = getLayoutInflater();
        for(AudioColumnTable columnTable:mColunmList) {
            if(columnTable.getIs_show() == 1) {
                // The item is inflated without a parent and attached by the addView call below.
                View view = mLayoutInflater.inflate(R.layout.select_channel_item, null);
                TextView tvname = (TextView) view.findViewById(R.id.tv_channel_name);
                tvname.setText(columnTable.getCatname());
                TextView tvstatue = (TextView) view.findViewById(R.id.tv_channel_statue);
                tvstatue.setText(columnTable.getDescription());
                RoundImageView headImg = (RoundImageView) view.findViewById(R.id.iv_channel);
                // Loads the icon as a center-cropped bitmap and caches the source image on disk.
                // The same default drawable appears while loading and if loading fails.
                Glide.with(SelectRecordChannelActivity.this).load(columnTable.getIconurl())
                        .asBitmap()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.drawable.qxz_deflaut)
                        .error(R.drawable.qxz_deflaut)
                        .into(headImg);
                //给view设置点击事件
                view.setOnClickListener(this);
                //给view设置tag
                view.setTag(columnTable.getCatid()+"");
                //给线性布局添加布局
                root_channel.addView(view);
            }
        }
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_selectchannel;
    }


    @Override
    public void onClick(View v) {
        for(AudioColumnTable columnTable:mColunmList) {
            // Matching is by string equality between the view's tag and catid+"", so a row matches
            // only the entry with the same catid.
            if(!TextUtils.isEmpty(v.getTag().toString()) && v.getTag().equals(columnTable.getCatid()+"")) {
                int channel = columnTable.getCatid();
                String channelName = columnTable.getCatname();
                Intent data = new Intent();
                data.putExtra(SELECT_CHANNEL, channel);
                data.putExtra(SELECT_CHANNEL_NAME, channelName);
                // The result code 1001 together with both extras is what the calling screen
                // receives.
                setResult(1001, data);
                finish();
            }
        }
    }
}
