/*
 * Builds the resident home tab: the header fades in as the page scrolls, taps on the menu entries
 * open their screens, and the topic and community-dynamic lists are filled from one signed POST
 * request. getData runs from init and again on every onResume unless a request is still in flight.
 * Its success handler refills the shared topics and dynamics lists and stores a push flag, and
 * onFinish then calls updateUI, which shows each list or its empty hint and refreshes the
 * unread-message dot. Browsing entries open for anyone, while the rest send guests to login first.
 * Requests carry the TAG so onDestroy can cancel them.
 */
package hx.resident.fragment;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import hx.resident.R;
import hx.resident.activity.consult.ImageTextConsultActivity;
import hx.resident.activity.consult.PhoneConsultActivity;
import hx.resident.activity.doctor.DoctorListActivity;
import hx.resident.activity.doctor.DoctorSearchActivity;
import hx.resident.activity.doctor.ExpertTeamListActivity;
import hx.resident.activity.doctor.FamilyDoctorActivity;
import hx.resident.activity.dynamic.DynamicDetailsActivity;
import hx.resident.activity.dynamic.DynamicListActivity;
import hx.resident.activity.family.HelpFamilyActivity;
import hx.resident.activity.login.LoginSelectActivity;
import hx.resident.activity.message.MessageActivity;
import hx.resident.activity.personal.MyFamilyDoctorActivity;
import hx.resident.activity.reserve.CheckHospitalActivity;
import hx.resident.activity.reserve.FollowReserveActivity;
import hx.resident.activity.reserve.ReserveOutpatientActivity;
import hx.resident.activity.topic.TopicActivity;
import hx.resident.activity.topic.TopicDetailsActivity;
import hx.resident.adapter.DynamicHomeAdapter;
import hx.resident.adapter.TopicHomeAdapter;
import hx.resident.app.UserManager;
import hx.resident.base.BaseLazyBindingFragment;
import hx.resident.base.MStringCallback;
import hx.resident.databinding.FragmentTab1Binding;
import hx.resident.entity.Topic;
import hx.resident.utils.ExceptionUtil;
import hx.resident.utils.LogUtils;
import hx.resident.utils.ParamUtils;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.UIUtil;
import hx.resident.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for every menu view in init, so all taps go through the
 * single onClick switch below.
 */
public class TabFragment1 extends BaseLazyBindingFragment<FragmentTab1Binding> {
    private static final String TAG = "TabFragment1";
    /**
     * Set by the hosting screen and used only by the nearby-doctor tap; while it is null that tap
     * does nothing.
     */
    private OnNearbyClickListener onNearbyClickListener;
    
    /**
     * Kept across refreshes and handed to the adapters by reference, so getData clears and refills
     * these same instances rather than replacing them. Dynamics reuse the Topic type, with the
     * community title stored as its tag.
     */
    private ArrayList<Topic> topics, dynamics;
    private DynamicHomeAdapter adapterDynamic;
    private TopicHomeAdapter adapterTopic;
    /**
     * Set true when a request starts and false in onFinish after updateUI. The first onResume
     * after init sees it true and skips a second concurrent request.
     */
    private boolean isLoading;
    /**
     * Loaded in init after getData is issued; the null checks in onResume cover the case where it
     * is not yet set.
     */
    Animation mRotateAnim;
    
    @Override
    protected void initImmersionBar() {
        ImmersionBar.setTitleBar(getActivity(), binding.vHeader);
    }

    @Override
    protected void init() {
        // dip2px needs a Context, so the fade listener is attached only while the fragment has
        // one.
        if (getContext() != null) {
            // 160dp in pixels is the scroll distance at which the header reaches full opacity; for
            // example, scrolling 80dp gives alpha 80/160 = 0.5.
            final int scrollHeight = UIUtil.dip2px(getContext(), 160);
            binding.scrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
                @Override
                public void onScroll(int scrollX, int scrollY) {
                    binding.vHeader.setAlpha((float) scrollY / scrollHeight);
                }
            });
        }
        
        binding.ivMessage.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.tvFamilyDoctor.setOnClickListener(this);
        binding.tvExpertTeam.setOnClickListener(this);
        binding.tvDoctorNearby.setOnClickListener(this);
        binding.tvDoctorAll.setOnClickListener(this);
        binding.llMyFamilyDoctor.setOnClickListener(this);
        binding.llFollow.setOnClickListener(this);
        binding.llPackage.setOnClickListener(this);
        binding.rlConsultPhone.setOnClickListener(this);
        binding.rlConsultImage.setOnClickListener(this);
        binding.llOutpatient.setOnClickListener(this);
        binding.llCheck.setOnClickListener(this);
        binding.llHelp.setOnClickListener(this);

        binding.llTopic.setOnClickListener(this);
        binding.llDynamic.setOnClickListener(this);

        // Loads the home data as soon as the views are wired.
        getData();
        mRotateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);;

    }

    @Override
    public void onResume() {
        super.onResume();
        
        // The dot and spinning icon show only for a logged-in user with either stored flag set;
        // otherwise the dot is hidden and any running rotation is cancelled.
        if (UserManager.isLogin(getContext()) && isNewMessage()) {
            binding.vMsgHint.setVisibility(View.VISIBLE);
            if(mRotateAnim != null){
                binding.ivMessage.startAnimation(mRotateAnim);
            }
        } else {
            binding.vMsgHint.setVisibility(View.GONE);
            if(mRotateAnim != null){
                mRotateAnim.cancel();
            }
        }

        // Refreshes on every return to the tab, but never starts a second request while one is
        // pending.
        if (!isLoading) {
            getData();
        }
    }
    
    private void getData() {
        isLoading = true;
        
        Map<String , String> map = new HashMap<>();
        // The user id is sent only when logged in. Guests send an empty map, which is still
        // signed.
        if (UserManager.isLogin(getContext())) {
            map.put("id" , String.valueOf(UserManager.getSPUser(getContext()).getId()));
        }
        
        // The same map feeds both the signature headers and the body params, so any new parameter
        // must go into the map before both calls. The tag lets onDestroy cancel the request.
        OkGo.<String>post("http://resident.example/api/v1/residentindex")
                .tag(TAG)
                .headers(ParamUtils.createSignHeaders(map))
                .params(map)
                .execute(new MStringCallback() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject object = new JSONObject(str);
                            // The code is compared as the string "1". Any other value only logs
                            // the server msg and leaves both lists as they were.
                            if ("1".equals(object.getString("code"))) {
                                // The data object also carries mymessage: "1" stores isNewPush as
                                // true, and any other value, or a missing key read as "0", stores
                                // false. isNewMessage reads this flag back.
                                JSONObject objectData = object.getJSONObject("data");
                                
                                /*******message******/
                                SharedPrefsUtil.putValue(getContext(), "Resident", "isNewPush" , "1".equals(objectData.optString("mymessage" , "0")));
                                
                                /*******topic******/
                                JSONArray arrayTopic = objectData.getJSONArray("topic");
                                // The list is cleared in place rather than recreated, so an
                                // adapter already bound to it sees the new rows after
                                // notifyDataSetChanged.
                                if (topics == null) {
                                    topics = new ArrayList<>();
                                } else {
                                    topics.clear();
                                }
                                // A missing "topic" or "dynamic" array throws JSONException, which
                                // the catch below handles. A list cleared before the failure stays
                                // empty or partly filled, and updateUI shows it as it is.
                                for (int i = 0; i < arrayTopic.length(); i++) {
                                    JSONObject objectTopic = arrayTopic.getJSONObject(i);
                                    Topic topic = new Topic();
                                    topic.setId(objectTopic.optInt("id", 0));
                                    topic.setTitle(objectTopic.optString("title" , ""));
                                    // created_at is read in seconds and stored in milliseconds, so
                                    // 60 becomes 60000. A missing value stays 0.
                                    topic.setTime(objectTopic.optLong("created_at", 0) * 1000);
                                    topic.setGood(objectTopic.optInt("stars" , 0));
                                    topic.setLook(objectTopic.optInt("reads" , 0));
                                    
                                    // The doctor name and avatar go on the topic's nested doctor
                                    // object; the banner image is stored on the topic itself.
                                    topic.getDoctor().setName(objectTopic.optString("name" , ""));
                                    topic.getDoctor().setHeaderUrl(objectTopic.optString("head_icon" , ""));
                                    topic.setBannerUrl(objectTopic.optString("master_imgs" , ""));
                                    
                                    topics.add(topic);
                                }

                                /*******Dynamic******/
                                JSONArray arrayDynamic = objectData.getJSONArray("dynamic");
                                if (dynamics == null) {
                                    dynamics = new ArrayList<>();
                                } else {
                                    dynamics.clear();
                                }
                                // Dynamics use different keys from topics: create_at for the time,
                                // see_nums for views, and community_title as the tag. They set no
                                // stars, doctor or banner.
                                for (int i = 0; i < arrayDynamic.length(); i++) {
                                    JSONObject objectTopic = arrayDynamic.getJSONObject(i);
                                    Topic topic = new Topic();
                                    topic.setId(objectTopic.optInt("id", 0));
                                    topic.setTitle(objectTopic.optString("title" , ""));
                                    topic.setTime(objectTopic.optLong("create_at", 0) * 1000);
                                    topic.setLook(objectTopic.optInt("see_nums" , 0));
                                    topic.setTag(objectTopic.optString("community_title", ""));

                                    dynamics.add(topic);
                                }

                            } else {
                                LogUtils.i("获取首页数据失败：" + object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either outcome, so the hint views and message dot are
                        // refreshed even when the request fails. isLoading is cleared only after
                        // the UI is rebound.
                        updateUI();
                        isLoading = false;
                    }
                });
    }
    
    private void updateUI() {
        try {
            // Moves focus to the message icon each time the lists are rebound.
            binding.ivMessage.setFocusable(true);
            binding.ivMessage.setFocusableInTouchMode(true);
            binding.ivMessage.requestFocus();

            // Repeats the onResume check, because the flag stored from mymessage may have just
            // changed.
            if (UserManager.isLogin(getContext()) && isNewMessage()) {
                binding.vMsgHint.setVisibility(View.VISIBLE);
            } else {
                binding.vMsgHint.setVisibility(View.GONE);
            }

            // An empty list, or one never filled because no response arrived, shows the text hint
            // in place of the RecyclerView.
            if (topics == null || topics.size() == 0) {
                binding.rvTopic.setVisibility(View.GONE);
                binding.tvTopicHint.setVisibility(View.VISIBLE);
                binding.tvTopicHint.setText("暂无医生话题");
            } else {
                binding.tvTopicHint.setVisibility(View.GONE);
                binding.rvTopic.setVisibility(View.VISIBLE);

                // The adapter is created once over the shared list. Later refreshes only notify
                // it, because getData mutates that same list. The click handler reads topics at
                // click time, so the position maps to the current contents.
                if (adapterTopic == null) {
                    adapterTopic = new TopicHomeAdapter(topics);
                    adapterTopic.setOnItemViewClickListener(new TopicHomeAdapter.OnItemViewClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            startActivity(new Intent(getActivity(), TopicDetailsActivity.class)
                                    .putExtra("KEY", topics.get(position).getId()));
                        }
                    });
                    binding.rvTopic.setAdapter(adapterTopic);
                    // Nested scrolling is turned off so the list scrolls together with the outer
                    // ObservableScrollView that drives the header fade.
                    binding.rvTopic.setNestedScrollingEnabled(false);
                    binding.rvTopic.setHasFixedSize(true);
                } else {
                    adapterTopic.notifyDataSetChanged();
                }
            }

            if (dynamics == null || dynamics.size() == 0) {
                binding.rvDynamic.setVisibility(View.GONE);
                binding.tvDynamicHint.setVisibility(View.VISIBLE);
                binding.tvDynamicHint.setText("暂无社区动态");
            } else {
                binding.tvDynamicHint.setVisibility(View.GONE);
                binding.rvDynamic.setVisibility(View.VISIBLE);
                // Same create-once, then notify pattern as the topic list; a tap passes the
                // dynamic's id under KEY to the details screen.
                if (adapterDynamic == null) {
                    adapterDynamic = new DynamicHomeAdapter(dynamics);
                    binding.rvDynamic.setAdapter(adapterDynamic);
                    binding.rvDynamic.setNestedScrollingEnabled(false);
                    binding.rvDynamic.setHasFixedSize(true);

                    adapterDynamic.setOnItemViewClickListener(new DynamicHomeAdapter.OnItemViewClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            startActivity(new Intent(getActivity(), DynamicDetailsActivity.class)
                                    .putExtra("KEY", dynamics.get(position).getId()));
                        }
                    });
                } else {
                    adapterDynamic.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * True when either stored flag is set; both default to false when absent.
     */
    private boolean isNewMessage() {
        return SharedPrefsUtil.getValue(getContext(), "Resident", "isNewMessage", false)
                || SharedPrefsUtil.getValue(getContext(), "Resident", "isNewPush" , false);
    }

    /**
     * Implemented by the host screen to handle the nearby-doctor tap, which this fragment does not
     * handle itself.
     */
    public interface OnNearbyClickListener {
        void onNearbyClick(View v);
    }
    public void setOnNearbyClickListener(OnNearbyClickListener onNearbyClickListener) {
        this.onNearbyClickListener = onNearbyClickListener;
    }
    
    @Override
    public void onDestroy() {
        // Cancels every request tagged TAG, including a getData call still pending when the
        // fragment is destroyed.
        OkGo.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab1;
    }

    @Override
    public void onClick(View view) {
        // The first level handles entries open to guests; every other id falls to the login-gated
        // inner switch.
        switch (view.getId()) {
            case R.id.llDynamic:
                startActivity(new Intent(getActivity(), DynamicListActivity.class));
                break;
            case R.id.llTopic:
                startActivity(new Intent(getActivity(), TopicActivity.class));
                break;
            case R.id.tvDoctorAll:
                startActivity(new Intent(getActivity(), DoctorListActivity.class));
                break;
            case R.id.tvDoctorNearby:
                if (onNearbyClickListener != null) {
                    onNearbyClickListener.onNearbyClick(view);
                }
                break;
            case R.id.tvExpertTeam:
                startActivity(new Intent(getActivity(), ExpertTeamListActivity.class));
                break;
            case R.id.tvSearch:
                startActivity(new Intent(getActivity(), DoctorSearchActivity.class));
                break;
            default:
                // the remaining entries require a logged-in user
                if (!UserManager.isLogin(getContext())) {
                    // A guest is sent to login selection, and the tapped entry is not opened.
                    startActivity(new Intent(getActivity(), LoginSelectActivity.class));
                    return ;
                }

                // Ids not listed here, such as views registered later without a case, are ignored.
                switch (view.getId()) {
                    case R.id.ivMessage:
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                        break;
                    case R.id.tvFamilyDoctor:
                        // Sign status 3, 4 or 6 opens the family doctor screen plainly; any other
                        // value adds KEY set to true.
                        int sign_status = UserManager.getSPUser(getContext()).getSginStatus();
                        if(sign_status == 3 || sign_status == 4 || sign_status == 6) {
                            startActivity(new Intent(getActivity(), FamilyDoctorActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), FamilyDoctorActivity.class)
                                                .putExtra("KEY" , true));
                        }
                        break;
                    case R.id.llMyFamilyDoctor: // 我的家庭医生
                        startActivity(new Intent(getActivity(), MyFamilyDoctorActivity.class));
                        break;
                    case R.id.llFollow: // 随访预约
                        startActivity(new Intent(getActivity(), FollowReserveActivity.class));
                        break;
                    case R.id.llPackage:
                        // Opens the same screen as the my-family-doctor entry, distinguished only
                        // by KEY set to true.
                        startActivity(new Intent(getActivity(), MyFamilyDoctorActivity.class).putExtra("KEY" , true));
                        break;
                    case R.id.rlConsultPhone:
                        startActivity(new Intent(getActivity(), PhoneConsultActivity.class));
                        break;
                    case R.id.rlConsultImage:
                        startActivity(new Intent(getActivity(), ImageTextConsultActivity.class));
                        break;
                    case R.id.llOutpatient:
                        startActivity(new Intent(getActivity(), ReserveOutpatientActivity.class));
                        break;
                    case R.id.llCheck:
                        startActivity(new Intent(getActivity(), CheckHospitalActivity.class));
                        break;
                    case R.id.llHelp:
                        startActivity(new Intent(getActivity(), HelpFamilyActivity.class));
                        break;
                }
        }
    }
}
