/*
 * Shows one family member's details and lets the stored account user open a help screen for that
 * member or delete them. The member comes in through setUser, which also saves it in the
 * arguments, and init fills the bound views from it, or shows an empty state when there is none.
 * Deleting goes through a bottom confirm dialog and then a signed GET request tagged with TAG, so
 * cancelling the loading dialog also cancels the request. A reply whose code is "1" sets a
 * preference flag and finishes the host activity.
 */
package hx.resident.fragment.family;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.activity.family.HelpFamilyActivity;
import hx.resident.app.UserManager;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.FragmentMyFamilyInfoBinding;
import hx.resident.entity.User;
import hx.resident.utils.AppValidationMgr;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.view.LoadingLayout;

import org.json.JSONObject;

public class MyFamilyInfoFragment extends BaseLazyBindingFragment<FragmentMyFamilyInfoBinding> {

    /**
     * The member on display; its id is also used for the help intent and for the delete request.
     */
    private User user;

    /**
     * Built on the first delete click and reused after that, so its layout and listeners are set
     * up only once.
     */
    private Dialog mDialog;
    private static final String TAG = "MyFamilyInfoFragment";


    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_family_info;
    }

    @Override
    protected void init() {
        // setUser keeps the member in the arguments too, so a fragment that the system recreates
        // shows the same member.
        if (getArguments() != null) user = getArguments().getParcelable("user");

        // With no member, the empty state is shown and init returns early, so none of the code
        // below reads a null user.
        if(user == null){
            LoadingLayout layout = LoadingLayout.wrap(binding.refreshLayout);
            layout.showEmpty();
            layout.setEmptyText("暂无信息");
            return;
        }

        if(!TextUtils.isEmpty(user.getName()))
            binding.tvName.setText(user.getName());

        if(!TextUtils.isEmpty(user.getSex()))
            binding.tvSex.setText(user.getSex());

        // An age of "0" counts as unknown, like an empty one, so the view keeps its layout
        // default.
        if(!TextUtils.isEmpty(user.getAge()) && !"0".equals(user.getAge()))
            binding.tvAge.setText(user.getAge() + "岁");

        if(!TextUtils.isEmpty(user.getUserID())){
            try {
                // hideId may throw, and it is caught here so that the phone and sign status fields
                // below still get filled in.
                binding.tvUserID.setText(AppValidationMgr.hideId(user.getUserID()));
            } catch (Exception e) {
                ExceptionUtil.handleException(e);
            }
        }

        if(!TextUtils.isEmpty(user.getCommunity()))
            binding.tvCommunity.setText(user.getCommunity());

        if(!TextUtils.isEmpty(user.getPhone()))
            binding.tvPhone.setText(AppValidationMgr.phoneNoHide(user.getPhone()));

        // Sign status codes 1 to 7 each get their own label, and any other value falls to the
        // generic default label.
        switch (user.getSginStatus()){
            case 1:
                binding.tvSign.setText("待签约");
                break;
            case 2:
                binding.tvSign.setText("待审核");
                break;
            case 3:
                binding.tvSign.setText("已签约");
                break;
            case 4:
                binding.tvSign.setText("申请解约");
                break;
            case 5:
                binding.tvSign.setText("已解约");
                break;
            case 6:
                binding.tvSign.setText("申请迁移");
                break;
            case 7:
                binding.tvSign.setText("已拒绝");
                break;
            default:
                binding.tvSign.setText("其他");
                break;
        }

        // This local shadows the field: this.user is the member shown, while this one is the
        // account read back through UserManager.
        User user = UserManager.getSPUser(getContext());

        // When the member is the stored account itself, the whole action row is hidden, so neither
        // help nor delete can be clicked.
        if(this.user.getId() == user.getId()){
            binding.linearLayout.setVisibility(View.GONE);
        }else{
            binding.linearLayout.setVisibility(View.VISIBLE);

            // The delete button is offered only when the stored account's pid is 0; otherwise just
            // help is wired up.
            if(user.getPid() == 0) {
                binding.tvDelete.setVisibility(View.VISIBLE);
                binding.tvDelete.setOnClickListener(this);
            }else{
                binding.tvDelete.setVisibility(View.GONE);
            }

            binding.tvHelp.setOnClickListener(this);
        }

    }

    /**
     * Returns this so a caller can chain it after the constructor; it replaces any arguments the
     * fragment already had.
     */
    public MyFamilyInfoFragment setUser(User user){
        this.user = user;
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        setArguments(args);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvDelete:
                showDeleteDialog();
                break;
            case R.id.tvHelp:
                // The help screen gets the member's id under the extra key "KEY".
                startActivity(new Intent(getContext(), HelpFamilyActivity.class).putExtra("KEY", user.getId()));
                break;
        }
    }

    private void showDeleteDialog(){

        // A dialog built on an earlier call is only shown again, keeping its listeners from the
        // first build.
        if(mDialog == null){

            if(getActivity() == null)
                return;

            mDialog = new Dialog(getActivity());

            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_relieve_dialog, null);

            mDialog.setContentView(view);

            Window window = mDialog.getWindow();

            if(window == null)
                return;

            WindowManager.LayoutParams params = window.getAttributes();

            window.setGravity(Gravity.BOTTOM);

            // A full width with bottom gravity makes the dialog span the bottom edge of the
            // screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(params);
            mDialog.show();

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            window.setAttributes(params);
            // It cannot be cancelled, so it closes only through one of its two buttons.
            mDialog.setCancelable(false);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog is dismissed before branching, so both cancel and confirm close
                    // it.
                    mDialog.dismiss();

                    switch (v.getId()){
                        case R.id.dialog_cancel:
                            break;
                        case R.id.dialog_confirm:
                            deletePeople();
                            break;
                    }
                }
            };

            view.findViewById(R.id.dialog_cancel).setOnClickListener(clickListener);
            view.findViewById(R.id.dialog_confirm).setOnClickListener(clickListener);

        } else {
            mDialog.show();
        }

    }

    private void deletePeople(){

        // Cancelling the loading dialog cancels every request tagged with TAG, which aborts this
        // delete.
        showLoading("加载中...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(TAG);
            }
        });

        OkGo.<String>get("http://resident.example/api/v1/deleteFamily/" + user.getId())
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(null))
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String body) {

                        try {
                            JSONObject object = new JSONObject(body);

                            // getString throws if "code" is missing, and the catch below then
                            // shows the connection error toast.
                            String code = object.getString("code");

                            if("1".equals(code)){
                                // The flag is written before the activity finishes, so it is
                                // already saved when the previous screen resumes.
                                SharedPrefsUtil.putValue(getActivity(), "Resident", "isFamily", true);

                                if(getActivity() != null)
                                    getActivity().finish();
                            }else{
                                // Shows the server's msg, or the default failure text when the
                                // reply has no msg field.
                                showToast(object.optString("msg", "删除失败"));
                            }

                        } catch (Exception e) {
                            ExceptionUtil.handleException(e);
                            showToast("无法连接服务器");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        showToast("无法连接服务器");
                    }

                    @Override
                    public void onFinish() {
                        // Called after both success and error, so the loading dialog always
                        // closes.
                        dismissLoading();
                    }
                });

    }



}
