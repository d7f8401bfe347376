// Stand-in for TUIKit (a source module of this app, not rebuilt whole here): only the members this
// app calls, written from its callers. The chat title bar, built in code: back on the left, the
// doctor's icon, name and second line (community) in the middle, a text action on the right.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class TitleBarLayout extends LinearLayout {
    private TextView mLeftView;
    private LinearLayout mUserLayout;
    private ImageView mUserIcon;
    private TextView mUserName;
    private TextView mUserAge;
    private TextView mFeedbackView;

    public TitleBarLayout(Context context) {
        super(context);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));

        mLeftView = new TextView(getContext());
        mLeftView.setText("‹");
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mLeftView.setTextColor(0xFF333333);
        mLeftView.setGravity(Gravity.CENTER);
        mLeftView.setPadding(dp(14), 0, dp(14), 0);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48)));

        mUserLayout = new LinearLayout(getContext());
        mUserLayout.setOrientation(HORIZONTAL);
        mUserLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mUserLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mUserIcon = new ImageView(getContext());
        mUserIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GradientDrawable iconBg = new GradientDrawable();
        iconBg.setShape(GradientDrawable.OVAL);
        iconBg.setColor(0xFFE5E5E5);
        mUserIcon.setBackground(iconBg);
        mUserLayout.addView(mUserIcon, new LayoutParams(dp(34), dp(34)));

        LinearLayout nameLayout = new LinearLayout(getContext());
        nameLayout.setOrientation(VERTICAL);
        nameLayout.setPadding(dp(8), 0, 0, 0);
        mUserLayout.addView(nameLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mUserName = new TextView(getContext());
        mUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mUserName.setTextColor(0xFF333333);
        mUserName.setSingleLine(true);
        nameLayout.addView(mUserName);

        mUserAge = new TextView(getContext());
        mUserAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mUserAge.setTextColor(0xFF999999);
        mUserAge.setSingleLine(true);
        nameLayout.addView(mUserAge);

        mFeedbackView = new TextView(getContext());
        mFeedbackView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mFeedbackView.setTextColor(0xFF3F8CFF);
        mFeedbackView.setGravity(Gravity.CENTER);
        mFeedbackView.setPadding(dp(14), 0, dp(14), 0);
        mFeedbackView.setVisibility(GONE);
        addView(mFeedbackView, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48)));
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
    }

    /**
     * 点击头像或名字（进入医生主页）
     */
    public void setOnUserHomeClickListener(View.OnClickListener listener) {
        mUserLayout.setOnClickListener(listener);
    }

    public void setFeedbackClickListener(View.OnClickListener listener) {
        mFeedbackView.setOnClickListener(listener);
    }

    public TextView getFeedbackTextView() {
        return mFeedbackView;
    }

    public void setUserName(String name) {
        mUserName.setText(name);
    }

    /**
     * 名字下面的第二行
     */
    public void setUserAge(String age) {
        mUserAge.setText(age);
        mUserAge.setVisibility(TextUtils.isEmpty(age) ? GONE : VISIBLE);
    }

    public void setUserIcon(String url) {
        if (TextUtils.isEmpty(url)) {
            mUserIcon.setImageDrawable(null);
            return;
        }
        Glide.with(getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(mUserIcon);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mFeedbackView.setEnabled(enabled);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
