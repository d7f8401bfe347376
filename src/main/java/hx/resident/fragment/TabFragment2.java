/*
 * Shows nearby hospitals on an AMap map with a bottom-sheet style dialog describing one hospital
 * at a time, defaulting to the one closest to the user. Each visible pass fetches the hospital
 * list from the server, turns the JSON into Hospital and Doctor objects in the shared list, then
 * drops one marker per hospital whose marker object is its list index. Continuous location updates
 * store the current position, recompute every hospital's distance and refresh an open dialog, so
 * the "nearest" label follows the user. The dialog's buttons route back through onClick, which
 * finds the hospital by the position tag stored on the views.
 */
package hx.resident.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import hx.resident.R;
import hx.resident.activity.hospital.HospitalDetailsActivity;
import hx.resident.adapter.TabFr2Adapter;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.FragmentTab2Binding;
import hx.resident.databinding.ViewDialogBinding;
import hx.resident.entity.Doctor;
import hx.resident.entity.Hospital;
import hx.resident.utils.CallPhoneUtils;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.JSONUtils;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabFragment2 extends BaseLazyBindingFragment<FragmentTab2Binding> {
    private static final String TAG = "TabFragment2";
    /**
     * Stays null if the fragment had no activity when initLocation ran, and addMarker then adds
     * nothing.
     */
    private AMap aMap;
    /**
     * Null until the first fix that passes the check in the location listener; distance and
     * "nearest" logic stay idle until then.
     */
    private LatLng curlatLng;
    /**
     * Null means no request has finished yet, which onVisible uses to decide whether to show the
     * loading indicator; an empty list means a request finished with nothing usable.
     */
    private List<Hospital> list;
    /**
     * Reset to null by its dismiss listener, so the next showDialog builds a fresh dialog and
     * binding.
     */
    private Dialog mDialog;
    private ViewDialogBinding bindingDialog;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.setTitleBar(getActivity(), binding.vHeader);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The MapView gets its onCreate before the superclass handles the new view, so the map is
        // started before this class's later code calls getMap on it.
        binding.vMap.onCreate(savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        initLocation();
        getData();
    }

    /**
     * Sets up the blue-dot style, turns on continuous location and registers the listener that
     * keeps curlatLng and the hospital distances current.
     */
    private void initLocation() {
        if (getActivity() == null) {
            return;
        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(60 * 1000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(6);//连续定位、蓝点不会移动到地图中心点，并且蓝点会跟随设备移动。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_location));//设置定位蓝点的Icon图标方法，需要用到BitmapDescriptor类对象作为参数。
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(0x6060C0F5); //设置定位蓝点精度圆圈的填充颜色的方法。

        aMap = binding.vMap.getMap();

        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位
        // Fixed starting camera at zoom 14, shown until onVisible can move to a real position.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(40.831431, 111.665415), 14f, 0, 0)));
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // A fix with both coordinates at or below zero is logged as a failure and changes
                // no state.
                if (location.getLatitude() <= 0 && location.getLongitude() <= 0) {
                    LogUtils.i("===================》 定位失败 " + location.getLatitude() + " " + location.getLongitude());
                } else {
                    LogUtils.i("===================》 定位成功 " + location.getLatitude() + " " + location.getLongitude());
                    curlatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // Distances are recalculated on every fix so the nearest-hospital choice
                    // always reflects the latest position.
                    updateDistance();
                    if (mDialog != null && mDialog.isShowing()) {
                        // Re-renders the open dialog for the hospital it already shows, read back
                        // from the position tag set in setDialogData, so its "locating" or
                        // "nearest" label is refreshed.
                        showDialog((Integer) bindingDialog.dialogSite.getTag());
                    }
                }
            }
        });

    }

    /**
     * Posts a signed request tagged with TAG so onDestroy can cancel it; the loading indicator
     * only appears while the tab is visible.
     */
    private void getData() {
        if (getUserVisibleHint()) {
            showLoading("查找中...", null);
        }
        OkGo.<String>post("https://resident.example/api/v1/lookdoctor").tag(TAG).headers(ParamUtils.createSignHeaders(null)).execute(new MStringCallback() {
            @Override
            public void onSuccess(String s) {
                // The existing list is cleared and reused, so indexes held by older markers now
                // point into the new contents.
                if (list == null) {
                    list = new ArrayList<>();
                } else {
                    list.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only a "code" of "1" fills the list; any other value leaves it empty. A
                    // JSONException partway through keeps the hospitals already added.
                    if ("1".equals(jsonObject.getString("code"))) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            Hospital hospital = new Hospital();
                            JSONObject object = array.getJSONObject(i);
                            JSONObject zaixianObject = object.optJSONObject("zaixian");
                            JSONObject appointmentObject = object.optJSONObject("appointment");
                            JSONArray doctorsArray = object.optJSONArray("doctor");
                            hospital.setId(object.optInt("or_id"));
                            // optDouble gives NaN when the key is missing, and that value flows
                            // into the marker position and distance.
                            hospital.setLatitude(object.optDouble("latitude"));
                            hospital.setLongitude(object.optDouble("longitude"));
                            hospital.setHospitalNmae(JSONUtils.getContent(object, "title"));
                            hospital.setHospitalAddress(object.optString("addr"));
                            hospital.setPhone(object.optString("telphone"));
                            // optJSONObject and optJSONArray return null when the key is missing,
                            // so "zaixian", "appointment" and "doctor" are only read when present.
                            if (zaixianObject != null) {
                                hospital.setLine_number(zaixianObject.optString("zaixian"));
                            }
                            if (appointmentObject != null) {
                                hospital.setEx_number(appointmentObject.optString("appointment"));
                            }
                            for (int j = 0; doctorsArray != null && j < doctorsArray.length(); j++) {
                                JSONObject doctorObject = doctorsArray.optJSONObject(j);
                                Doctor doctor = new Doctor();
                                doctor.setId(doctorObject.optInt("id"));
                                doctor.setHeaderUrl(doctorObject.optString("head_icon_url"));
                                hospital.getDoctors().add(doctor);
                            }
                            list.add(hospital);

                        }
                    }
                } catch (JSONException e) {
                    ExceptionUtil.handleException(e);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (list == null) {
                    list = new ArrayList<>();
                }
            }

            @Override
            public void onFinish() {
                if (getUserVisibleHint()) {
                    dismissLoading();
                }
                // Runs after both success and error, so markers and the nearest dialog are
                // refreshed whichever way the request ended.
                addMarker();
            }
        });

    }

    /**
     * 添加覆盖物
     */
    private void addMarker() {
        // Needs both data and a map; without either nothing is drawn and no dialog is shown.
        if (list == null || list.size() == 0 || aMap == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            LatLng latLng = new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude());
            final Marker marker2 = aMap.addMarker(new MarkerOptions().position(latLng));
            marker2.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_search));
            // The list index is stored on the marker so the click listener can find the matching
            // hospital.
            marker2.setObject(i);
        }
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getObject() != null) {
                    showDialog((Integer) marker.getObject());
                }
                // Returning false lets the map also run its default handling of the click.
                return false;
            }
        });

        //更新距离
        updateDistance();
        //显示离我最近的
        if (getUserVisibleHint()) {
            showDialog(getMinDistancePosition());
        }

    }

    private void updateDistance() {
        if (curlatLng == null || list == null || list.size() == 0) {
            return;
        }
        for (Hospital hospital : list) {
            // Straight-line distance from the current fix to the hospital's coordinates.
            hospital.setDistance(AMapUtils.calculateLineDistance(curlatLng, new LatLng(hospital.getLatitude(), hospital.getLongitude())));
        }
    }

    /**
     * 获得距离最小的位置
     */
    private int getMinDistancePosition() {
        // Falls back to index 0 when there is no fix or no data, so callers still get a valid
        // first index for a non-empty list.
        int mindistancePosition = 0;
        if (curlatLng == null || list == null || list.size() == 0) {
            return mindistancePosition;
        }
        for (int i = 1; i < list.size(); i++) {
            // Strict less-than keeps the earlier index on ties; distances 500, 200, 200 give index
            // 1.
            if (list.get(i).getDistance() < list.get(mindistancePosition).getDistance()) {
                mindistancePosition = i;
            }
        }
        return mindistancePosition;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (list == null) {
            showLoading("查找中...", null);
        }
        if (curlatLng != null) {
            // aMap is non-null here because curlatLng is only set by a listener registered on it.
            aMap.moveCamera(CameraUpdateFactory.newLatLng(curlatLng));
        }
        getData();
        // Uses the current list, which may still hold the previous load because getData finishes
        // asynchronously.
        showDialog(getMinDistancePosition());
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (mDialog != null && mDialog.isShowing()) {
            // Dismissing also fires the dismiss listener, which clears mDialog.
            mDialog.dismiss();
        }
    }

    /**
     * Shows the dialog for the hospital at position, building it on first use; out-of-range or
     * empty data leaves the dialog untouched.
     */
    private void showDialog(int position) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (position < 0 || position >= list.size()) {
            return;
        }
        if (mDialog == null) {
            if (getActivity() == null) {
                return;
            }
            mDialog = new Dialog(getActivity());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bindingDialog = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_dialog, null, false);
            mDialog.setContentView(bindingDialog.getRoot());
            WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
            Window mWindow = mDialog.getWindow();
            if (mWindow == null) {
                return;
            }
            mWindow.setGravity(Gravity.BOTTOM);
            windowLayoutParams.copyFrom(mWindow.getAttributes());
            // Zero dim keeps the map behind the dialog fully visible.
            windowLayoutParams.dimAmount = 0f;
            // The dialog is shown before its background and layout attributes are applied to its
            // window.
            mDialog.show();
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // With bottom gravity this y value lifts the dialog above the bottom edge of the
            // screen.
            windowLayoutParams.y = 160;
            mWindow.setAttributes(windowLayoutParams);
            // 设置可取消
            mDialog.setCancelable(true);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDialog = null;
                }
            });

            // Both icons are handled by this fragment's onClick, which reads the position from
            // each view's tag.
            bindingDialog.dialogIv.setOnClickListener(this);
            bindingDialog.dialogPhoneIv.setOnClickListener(this);
        } else {
            mDialog.show();
        }
        setDialogData(position);

    }

    private void setDialogData(int position) {
        if (bindingDialog == null) {
            return;
        }
        // Callers have already checked that position is inside the list.
        Hospital hospital = list.get(position);
        bindingDialog.dialogName.setText(hospital.getHospitalNmae());
        bindingDialog.dialogSite.setText(hospital.getHospitalAddress());
        bindingDialog.dialogPhone.setText(hospital.getPhone());
        bindingDialog.lineNumber.setText(hospital.getLine_number());
        bindingDialog.lineNumberEx.setText(hospital.getEx_number());

        //医生头像列表
        TabFr2Adapter baseAdapter = new TabFr2Adapter(getContext(), hospital.getDoctors());
        bindingDialog.dialogHead.setAdapter(baseAdapter);
        // Before any fix the label reads "locating"; once located it reads "nearest to me" only
        // for the closest hospital whose distance is not -1, otherwise it is hidden.
        if (curlatLng == null) {
            bindingDialog.dialogLately.setVisibility(View.VISIBLE);
            bindingDialog.dialogLately.setText("定位中...");
        } else if (getMinDistancePosition() == position && hospital.getDistance() != -1) {
            bindingDialog.dialogLately.setText("离我最近");
            bindingDialog.dialogLately.setVisibility(View.VISIBLE);
        } else {
            bindingDialog.dialogLately.setVisibility(View.GONE);
        }

        bindingDialog.dialogExpertMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hospital object is captured by the listener, so the button opens the details
                // screen for the hospital shown when the dialog was last filled.
                startActivity(new Intent(getContext(), HospitalDetailsActivity.class).putExtra("KEY", hospital.getId()));
            }
        });

        // These tags let the location listener and onClick find the displayed hospital again.
        bindingDialog.dialogSite.setTag(position);
        bindingDialog.dialogIv.setTag(position);
        bindingDialog.dialogPhone.setTag(position);
        bindingDialog.dialogPhoneIv.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.dialog_iv:
                if (view.getTag() == null) {
                    return;
                }
                int position = (int) view.getTag();
                // Guards against a tag left over from a list that has since become shorter.
                if (position >= list.size()) {
                    return;
                }
                Hospital hospital = list.get(position);
                Tools.startExternalMap(getActivity(), hospital.getLatitude(), hospital.getLongitude(), hospital.getHospitalAddress());
                break;
            case R.id.dialog_phone_iv:
                // Dials whatever number is currently shown in the dialog rather than reading it
                // from the list.
                CallPhoneUtils.diallPhone(getActivity(), bindingDialog.dialogPhone.getText().toString());
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any request still in flight so its callbacks do not run against a destroyed
        // fragment.
        OkGo.getInstance().cancelTag(TAG);
        if (binding.vMap != null) {
            // The MapView needs its destroy, resume, pause and save-state calls forwarded from
            // these fragment lifecycle methods.
            binding.vMap.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.vMap != null) {
            binding.vMap.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.vMap != null) {
            binding.vMap.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding.vMap != null) {
            binding.vMap.onSaveInstanceState(outState);
        }
    }

}
