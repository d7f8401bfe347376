/*
 * Shows a person's details and medical history as QMUI grouped-list rows, filled from fixed
 * Chinese label and value strings held in fields. ButterKnife binds the layout's views in
 * onCreateView. initView then builds the first card, with nine personal-detail rows in
 * groupListView1, and the second card, with eleven history rows split across groupListView2, 3 and
 * 4. For each card the label fields are set first, then the value fields, then row views are
 * created from them and added as sections, so that order must be kept. The fragment also receives
 * sticky HealthRecordsEntity events from EventBus, which it only logs, and it unregisters and
 * unbinds in onDestroyView.
 */
package hx.resident.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import hx.resident.R;
import hx.resident.base.BaseLazyFragment;
import hx.resident.entity.HealthRecordsEntity;
import hx.resident.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFamilyDetailsFragment3 extends BaseLazyFragment {


    /**
     * Returned by ButterKnife.bind and used in onDestroyView to clear the bound fields.
     */
    Unbinder unbinder;
    /**
     * Bound views; they are null before onCreateView binds them and after onDestroyView unbinds
     * them, so list-building code must run in between.
     */
    QMUIGroupListView groupListView1;
    QMUILinearLayout idLlBg1;
    QMUIGroupListView groupListView2;
    QMUIGroupListView groupListView3;
    QMUIGroupListView groupListView4;
    QMUILinearLayout idLlBg2;
    QMUIGroupListView groupListView5;
    QMUILinearLayout idLlBg3;
    TextView idTvBtn1;
    TextView idTvBtn2;
    /**
     * Set in initView from getActivity; the dp conversions, sections and TextViews built below all
     * need it.
     */
    private Context mContext;

    /**
     * Labels for the first card; index N pairs with mtitleN and mItemN.
     */
    private String title1, title2, title3, title4, title5, title6, title7, title8, title9;
    /**
     * Values shown as the detail text of the matching label's row.
     */
    private String mtitle1, mtitle2, mtitle3, mtitle4, mtitle5, mtitle6, mtitle7, mtitle8, mtitle9;
    /**
     * Row views created by the addItem methods and read by the section builder and upUIData.
     */
    private QMUICommonListItemView mItem1, mItem2, mItem3, mItem4, mItem5, mItem6, mItem7, mItem8, mItem9;

    /**
     * Labels for the eleven history rows: 1-3 go to groupListView2, 4-7 to groupListView3 and 8-11
     * to groupListView4.
     */
    private String jtitle1, jtitle2, jtitle3, jtitle4, jtitle5, jtitle6, jtitle7, jtitle8, jtitle9, jtitle10, jtitle11;
    /**
     * Values: rows 1, 2, 3 and 8-11 show them as detail text, while rows 4-7 show them in a custom
     * accessory TextView.
     */
    private String j1title1, j1title2, j1title3, j1title4, j1title5, j1title6, j1title7, j1title8, j1title9, j1title10, j1title11;
    /**
     * Extra detail lines for rows 4-7 only, shown under the row title.
     */
    private String mj1title4, mj1title5, mj1title6, mj1title7;
    private QMUICommonListItemView jItem1, jItem2, jItem3, jItem4, jItem5, jItem6, jItem7, jItem8, jItem9, jItem10, jItem11;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound against the root view returned by the base class, so nothing that reads
        // them may run before this.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because the subscriber is sticky, registering here immediately delivers the last
        // HealthRecordsEntity posted with postSticky, if any, on the main thread. EventBus rejects
        // a second register of the same subscriber, so the unregister in onDestroyView is needed
        // for the view to be created again.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text, keyboard-aware layout and a navigation bar colour for this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .keyboardEnable(true)
                .navigationBarColor(R.color.colortestBottomtabTextSelected)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field; the binding throws IllegalStateException if this runs twice.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        // This layout must contain every id the generated binding looks up, or binding fails.
        return R.layout.fragment_myfamilydetails3;
    }

    @Override
    protected void initView() {
        super.initView();
        // Set before the builders run, since each of them uses the context.
        mContext = getActivity();
        setGroupListView1();
        setGroupListView2();
        setGroupListView3();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthRecordsEntity event) {
        // Only logs the event's title; the rows keep their fixed values.
        LogUtils.e("MyFamilyDetailsFragment3="+event.getTitle());
    }

    private void setGroupListView1 (){
        // Labels and values must be assigned before the rows are created, because createItemView
        // copies the strings at call time.
        initTitle();
        initmTitle();
        initGroupListView();
    }
    private void setGroupListView2 (){
        initTitle1();
        initmTitle1();
        initGroupListView1();
    }



    private void initTitle() {
        title1="性别";
        title2="出生日期";
        title3="常驻类型";
        title4="民族";
        title5="血型";
        title6="文化程度";
        title7="职业";
        title8="婚姻状况";
        title9="医疗费用支付方式";
    }
    private void initmTitle() {
        mtitle1="男";
        mtitle2="1990年5月25日";
        mtitle3="非户籍";
        mtitle4="汉族";
        mtitle5="A";
        mtitle6="大学";
        mtitle7="商业服务业人员";
        mtitle8="未婚";
        mtitle9="全自费、商业医疗保险";
    }

    private void initGroupListView() {
        // Rounded, shadowed card: 5dp corner radius, 6dp shadow elevation and 0.9 shadow alpha; at
        // density 2 these become 10px and 12px.
        idLlBg1.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 5),
                QMUIDisplayHelper.dp2px(mContext, 6), 0.9f);
        groupListView1.setSeparatorStyle(1);
        // All nine row views must exist before the section is built, because addItemView takes the
        // current field values.
        addItem1( );
        addItem2( );
        addItem3( );
        addItem4( );
        addItem5( );
        addItem6( );
        addItem7( );
        addItem8( );
        addItem9( );

        // Passes the clicked row's title text to upUIData; clicks on views of any other type are
        // ignored.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof QMUICommonListItemView) {
                    CharSequence text = ((QMUICommonListItemView) v).getText();
                    upUIData(text);
                }
            }
        };

        QMUIGroupListView.Section section1 = QMUIGroupListView.newSection(mContext)
                .setUseTitleViewForSectionSpace(false)
                .addItemView(mItem1, onClickListener)
                .addItemView(mItem2, onClickListener)
                .addItemView(mItem3, onClickListener)
                .addItemView(mItem4, onClickListener)
                .addItemView(mItem5, onClickListener)
                .addItemView(mItem6, onClickListener)
                .addItemView(mItem7, onClickListener)
                .addItemView(mItem8, onClickListener)
                .addItemView(mItem9, onClickListener);

        section1.addTo(groupListView1);
    }
    private void addItem1() {
        // Arguments are: no icon, title, detail text, orientation 1 (QMUI horizontal, with the
        // value on the same line as the label) and accessory type 0 (none).
        mItem1 = groupListView1.createItemView(null,title1,mtitle1,1,0);
    }
    private void addItem2() {
        mItem2 = groupListView1.createItemView(null,title2,mtitle2,1,0);
    }
    private void addItem3() {
        mItem3 = groupListView1.createItemView(null,title3,mtitle3,1,0);
    }
    private void addItem4() {
        mItem4 = groupListView1.createItemView(null,title4,mtitle4,1,0);
    }
    private void addItem5() {
        mItem5 = groupListView1.createItemView(null,title5,mtitle5,1,0);
    }
    private void addItem6() {
        mItem6 = groupListView1.createItemView(null,title6,mtitle6,1,0);
    }
    private void addItem7() {
        mItem7 = groupListView1.createItemView(null,title7,mtitle7,1,0);
    }
    private void addItem8() {
        mItem8 = groupListView1.createItemView(null,title8,mtitle8,1,0);
    }
    private void addItem9() {
        mItem9 = groupListView1.createItemView(null,title9,mtitle9,1,0);
    }
    private void upUIData(CharSequence text) {
        // Tests rows 1 to 7 in order, checking whether each row's title starts with the clicked
        // title, and takes the first match. For example, clicking the fourth row fails the checks
        // on rows 1-3 and matches row 4. Clicks on rows 8 and 9 match none of these branches.
        if(mItem1.getText().toString().startsWith(text.toString(), 0)){

        }else if(mItem2.getText().toString().startsWith(text.toString(), 0)){

        }else if(mItem3.getText().toString().startsWith(text.toString(), 0)){

        }else if(mItem4.getText().toString().startsWith(text.toString(), 0)){

        }else if(mItem5.getText().toString().startsWith(text.toString(), 0)){

        }else if(mItem6.getText().toString().startsWith(text.toString(), 0)){

        }else if(mItem7.getText().toString().startsWith(text.toString(), 0)){

        }
    }

    private void initTitle1() {
        jtitle1="药物过敏史";
        jtitle2="暴露史";
        jtitle3="残疾情况";
        jtitle4="疾病史";
        jtitle5="手术史";
        jtitle6="外伤史";
        jtitle7="输血史";
        jtitle8="父亲";
        jtitle9="母亲";
        jtitle10="子女";
        jtitle11="兄弟姐妹";
    }
    private void initmTitle1() {
        j1title1="无";
        j1title2="无";
        j1title3="无残疾";
        j1title4="有";
        j1title5="无";
        j1title6="无";
        j1title7="无";
        j1title8="无";
        j1title9="无";
        j1title10="无";
        j1title11="无";

        mj1title4="确证时间：2018年12月11日";
        mj1title5="确证时间：2018年12月11日";
        mj1title6="确证时间：2018年12月11日";
        mj1title7="确证时间：2018年12月11日";

    }

    private void initGroupListView1() {
        // Same card radius and shadow as the first card, applied to the second card's container.
        idLlBg2.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 5),
                QMUIDisplayHelper.dp2px(mContext, 6), 0.9f);
        groupListView2.setSeparatorStyle(1);
        groupListView3.setSeparatorStyle(1);
        groupListView4.setSeparatorStyle(1);
        // All eleven rows are created before the three sections below take them.
        jaddItem1( );
        jaddItem2( );
        jaddItem3( );
        jaddItem4( );
        jaddItem5( );
        jaddItem6( );
        jaddItem7( );
        jaddItem8( );
        jaddItem9( );
        jaddItem10( );
        jaddItem11( );

        // Only checks that the clicked view is a list row.
        View.OnClickListener onClickListener2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof QMUICommonListItemView) {
                }
            }
        };



        // Splits the rows into three sections, each added to its own group list: 1-3, 4-7 and
        // 8-11.
        QMUIGroupListView.Section section2 = QMUIGroupListView.newSection(mContext)
                .setUseTitleViewForSectionSpace(false)
                .addItemView(jItem1, onClickListener2)
                .addItemView(jItem2, onClickListener2)
                .addItemView(jItem3, onClickListener2);
        section2.addTo(groupListView2);
        QMUIGroupListView.Section section3 = QMUIGroupListView.newSection(mContext)
                .setUseTitleViewForSectionSpace(false)
                .addItemView(jItem4, onClickListener2)
                .addItemView(jItem5, onClickListener2)
                .addItemView(jItem6, onClickListener2)
                .addItemView(jItem7, onClickListener2);
        section3.addTo(groupListView3);
        QMUIGroupListView.Section section4 = QMUIGroupListView.newSection(mContext)
                .setUseTitleViewForSectionSpace(false)
                .addItemView(jItem8, onClickListener2)
                .addItemView(jItem9, onClickListener2)
                .addItemView(jItem10, onClickListener2)
                .addItemView(jItem11, onClickListener2);
        section4.addTo(groupListView4);
    }
    private void jaddItem1() {
        jItem1 = groupListView1.createItemView(null,jtitle1,j1title1,1,0);

    }

    private void jaddItem2() {
        jItem2 = groupListView1.createItemView(null,jtitle2,j1title2,1,0);
    }
    private void jaddItem3() {
        // Created with only the title. Horizontal orientation and the detail text are then set on
        // the view, and no accessory type is given.
        jItem3 = groupListView1.createItemView(jtitle3);
        jItem3.setOrientation(1);
        jItem3.setDetailText(j1title3);
    }
    private void jaddItem4() {
        // Accessory type 3 is QMUI's custom type, which is needed for addAccessoryCustomView's
        // view to show. Orientation 0 stacks the detail line under the title, and the gray 15sp
        // TextView shows the value on the right.
        jItem4 = groupListView3.createItemView(jtitle4);

        TextView textView = new TextView(mContext);
        textView.setText(j1title4);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_textview_gray));
        textView.setTextSize(15);

        jItem4.setAccessoryType(3);
        jItem4.setOrientation(0);
        jItem4.setDetailText(mj1title4);
        jItem4.addAccessoryCustomView(textView);
    }
    private void jaddItem5() {
        jItem5 = groupListView3.createItemView(jtitle5);
        // Each row gets its own TextView, because a View can have only one parent.
        TextView textView = new TextView(mContext);
        textView.setText(j1title5);

        textView.setTextColor(mContext.getResources().getColor(R.color.color_textview_gray));
        textView.setTextSize(15);

        jItem5.setAccessoryType(3);
        jItem5.setOrientation(0);
        jItem5.setDetailText(mj1title5);
        jItem5.addAccessoryCustomView(textView);
    }
    private void jaddItem6() {
        jItem6 = groupListView3.createItemView(jtitle6);

        TextView textView = new TextView(mContext);
        textView.setText(j1title6);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_textview_gray));
        textView.setTextSize(15);

        jItem6.setAccessoryType(3);
        jItem6.setOrientation(0);
        jItem6.setDetailText(mj1title6);
        jItem6.addAccessoryCustomView(textView);
    }
    private void jaddItem7() {
        jItem7 = groupListView3.createItemView(jtitle7);
        TextView textView = new TextView(mContext);
        textView.setText(j1title7);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_textview_gray));
        textView.setTextSize(15);

        jItem7.setAccessoryType(3);
        jItem7.setOrientation(0);
        jItem7.setDetailText(mj1title7);
        jItem7.addAccessoryCustomView(textView);
    }
    private void jaddItem8() {
        // Rows 8-11 use the same horizontal, no-accessory format as the first card.
        jItem8 = groupListView4.createItemView(null,jtitle8,j1title8,1,0);
    }
    private void jaddItem9() {
        jItem9 = groupListView4.createItemView(null,jtitle9,j1title9,1,0);
    }
    private void jaddItem10() {
        jItem10 = groupListView4.createItemView(null,jtitle10,j1title10,1,0);
    }
    private void jaddItem11() {
        jItem11 = groupListView4.createItemView(null,jtitle11,j1title11,1,0);
    }

    private void setGroupListView3 (){

    }

}
