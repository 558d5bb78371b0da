/*
 * Attaches behaviour to an edit field and its clear icon. The icon shows only while the field has
 * text and empties the field when tapped. An optional OnInputListener hears when the text becomes
 * empty. The three-argument constructor also wires a view that toggles the field between masked
 * and plain text.
 */
package com.calvomex.topnews.manage;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

public class InputManage {

    /**
     * True means the next tap on the toggle switches to plain text and relabels it; each tap flips
     * the value.
     */
    private Boolean showPwd = true;
    private int inputType;
    private OnInputListener mInputListener;

    /**
     * Sets the icon's starting visibility from the current text, because the watcher only reacts
     * to later changes.
     */
    public InputManage(AppCompatEditText input, ImageView delete) {
        String email = input.getText().toString();
        delete.setVisibility(email.length() > 0 ? View.VISIBLE : View.GONE);
        listenerEditext(input, delete);
        listenerDelete(input, delete);

    }

    public InputManage(final AppCompatEditText input, ImageView delete, final AppCompatTextView show) {
        String email = input.getText().toString();
        delete.setVisibility(email.length() > 0 ? View.VISIBLE : View.GONE);
        listenerEditext(input, delete);
        listenerDelete(input, delete);
                show.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //如果显示密码 ,则设置隐藏密码 ,并改变showPwd值,第二次点击则与上面相反执行
                        if (showPwd) {
                            input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            show.setText("隐藏密码");
                            showPwd = false;
                        } else {
                            input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            show.setText("显示密码");
                            showPwd = true;
                        }
                        // Puts the cursor back at the end of the text after the transformation
                        // changes.
                        input.setSelection(input.getText().length());
                    }
                });
    }

    /**
     * 清空文本框
     *
     * @param input
     * @param delete
     */
    private void listenerDelete(final AppCompatEditText input, ImageView delete) {
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text triggers the watcher, which hides the icon and calls
                // onTextIsClear.
                input.setText("");
            }
        });
    }

    /**
     * 监听文本变化
     *
     * @param input
     * @param delete
     */
    private void listenerEditext(AppCompatEditText input, final ImageView delete) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // s is the whole new text, so the icon follows the current length, not the size of
                // the edit.
                delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (mInputListener != null) {
                    if (s.length() == 0) {
                        mInputListener.onTextIsClear();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * May be set after construction; the watcher checks for null on every change.
     */
    public void setOnInputListener(OnInputListener l) {
        this.mInputListener = l;
    }

    public interface OnInputListener {
        void onTextIsClear();
    }
}
