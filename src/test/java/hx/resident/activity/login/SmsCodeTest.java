/*
 * Covers the SMS-code flows that all pass through PhoneVerificationActivity: login by code,
 * registering and then setting a password, and replacing a forgotten password. Each flow types a
 * phone on an entry screen and moves on. It then reads the code the backend sent with
 * Screens.smsTo and types that code or one made wrong by wrong. click settles after every press,
 * so toasts and the next activity are in place before the asserts. Backend state persists across
 * the tests in the class, so the register tests use phones that no other test registers and the
 * reset test ends by proving that the new password works.
 */
package hx.resident.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;


import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import hx.resident.R;
import hx.resident.Screens;
import hx.resident.activity.BottomTabActivity;
import hx.resident.app.UserManager;

/** SMS-code login, register, forgotten password: the flows through PhoneVerificationActivity. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeTest {
    /**
     * One backend for the whole class. Users created or changed by one test stay for the next.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Screens.backend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Settles after the click so that any request it starts is answered before the caller asserts.
     */
    private static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        Screens.settle();
    }

    /** A six-digit code other than the one sent. */
    private static String wrong(String code) {
        // Adds one modulo a million and pads to six digits, so the result always differs from the
        // code and stays six digits. For example, 999999 becomes 000000 and 012345 becomes 012346.
        return String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        LoginActivity login = Screens.launch(LoginActivity.class);
        click(login, R.id.tvLoginCode);
        Activity phone = Screens.next();
        type(phone, R.id.etPhone, "13900139000");
        click(phone, R.id.tvNext);
        PhoneVerificationActivity verify = (PhoneVerificationActivity) Screens.next();
        // Read after the verification screen has opened, once the send request has gone through.
        String code = Screens.smsTo("13900139000");
        // The hint shows only the first three and the last four digits of the phone.
        assertEquals("验证码已发送至139****9000", ((TextView) verify.findViewById(R.id.tvHint)).getText().toString());

        type(verify, R.id.etCode, code);
        click(verify, R.id.tvNext);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManager.isLogin(verify));
        assertEquals("李四", UserManager.getSPUser(verify).getName());
        assertTrue(Screens.next() instanceof BottomTabActivity);
    }

    @Test
    public void smsLoginRefusals() throws Exception {
        LoginCodePhoneActivity phone = Screens.launch(LoginCodePhoneActivity.class);
        // Nine digits: refused on the screen itself, so no next activity is queued.
        type(phone, R.id.etPhone, "139001390");
        click(phone, R.id.tvNext);
        assertEquals("请输入正确格式手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());

        // a wrong code, then the right one for a phone with no account
        type(phone, R.id.etPhone, "13900139000");
        click(phone, R.id.tvNext);
        PhoneVerificationActivity verify = (PhoneVerificationActivity) Screens.next();
        // A code that is always wrong, whatever code was sent.
        type(verify, R.id.etCode, wrong(Screens.smsTo("13900139000")));
        click(verify, R.id.tvNext);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLogin(verify));

        // The phone screen stays open under the verification screen and is reused for the second
        // phone.
        type(phone, R.id.etPhone, "13500135000");
        click(phone, R.id.tvNext);
        verify = (PhoneVerificationActivity) Screens.next();
        type(verify, R.id.etCode, Screens.smsTo("13500135000"));
        click(verify, R.id.tvNext);
        // A correct code for a phone with no account gets its own refusal, and no session is made.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLogin(verify));
    }

    @Test
    public void newPhoneRegistersSetsPasswordAndLogsInWithIt() throws Exception {
        LoginSelectActivity select = Screens.launch(LoginSelectActivity.class);
        click(select, R.id.tvRegister);
        RegisterActivity register = (RegisterActivity) Screens.next();
        // The agreement dialog shows when the screen opens and must be accepted before the phone
        // can be sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree).performClick();
        type(register, R.id.etPhone, "13600136000");
        click(register, R.id.tvNext);
        PhoneVerificationActivity verify = (PhoneVerificationActivity) Screens.next();
        type(verify, R.id.etCode, Screens.smsTo("13600136000"));
        click(verify, R.id.tvNext);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A successful registration finishes the verification screen and moves on to setting a
        // password.
        assertTrue(verify.isFinishing());

        SettingPasswordActivity password = (SettingPasswordActivity) Screens.next();
        type(password, R.id.etPwd, "newpass88");
        type(password, R.id.etPwdAgain, "newpass88");
        click(password, R.id.tvEnter);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue("a new account completes its profile next", Screens.next() instanceof SetUserInfoActivity);
        // The backend row is read directly: a password is now set, but the profile is still
        // incomplete.
        JSONObject row = server.state.find("users", "phone", "13600136000");
        assertTrue(row.getBoolean("is_password"));
        assertFalse(row.getBoolean("is_complete"));

        // The session is cleared first, so Screens.login does a fresh password login with the new
        // password.
        UserManager.clearLoginInfo(Screens.app());
        Screens.login("13600136000", "newpass88");
        // The logged-in id matches the row that registration created.
        assertEquals(row.getInt("id"), UserManager.getSPUser(Screens.app()).getId());
    }

    @Test
    public void registerRefusals() throws Exception {
        RegisterActivity register = Screens.launch(RegisterActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree).performClick();
        // a registered phone is refused by the register request that its code sends
        String before = server.state.find("users", "phone", "13800138000").toString();
        type(register, R.id.etPhone, "13800138000");
        click(register, R.id.tvNext);
        PhoneVerificationActivity registered = (PhoneVerificationActivity) Screens.next();
        type(registered, R.id.etCode, Screens.smsTo("13800138000"));
        click(registered, R.id.tvNext);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLogin(registered));
        assertEquals(before, server.state.find("users", "phone", "13800138000").toString());

        type(register, R.id.etPhone, "13600136001");
        click(register, R.id.tvNext);
        PhoneVerificationActivity verify = (PhoneVerificationActivity) Screens.next();
        type(verify, R.id.etCode, wrong(Screens.smsTo("13600136001")));
        click(verify, R.id.tvNext);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code creates no user row.
        assertNull(server.state.find("users", "phone", "13600136001"));

        // the password rules are checked before anything is sent
        SettingPasswordActivity password = Screens.launch(SettingPasswordActivity.class);
        // Five characters is below the 6-character minimum.
        type(password, R.id.etPwd, "abc12");
        type(password, R.id.etPwdAgain, "abc12");
        click(password, R.id.tvEnter);
        assertEquals("密码为6-20位字母或数字", ShadowToast.getTextOfLatestToast());
        // The length is now valid, but it no longer matches the confirm field, which still holds
        // the first value.
        type(password, R.id.etPwd, "abc123456");
        click(password, R.id.tvEnter);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // declining the agreement closes the register screen
        RegisterActivity declined = Screens.launch(RegisterActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDisagree).performClick();
        // Runs the pending main-looper tasks before checking that the declined screen is
        // finishing.
        Screens.idle();
        assertTrue(declined.isFinishing());
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        LoginActivity login = Screens.launch(LoginActivity.class);
        click(login, R.id.tvForget);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) Screens.next();
        type(forget, R.id.etPhone, "13500135000");
        click(forget, R.id.tvNext);
        // An unregistered phone is refused on this screen, before any code screen opens.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());

        type(forget, R.id.etPhone, "13800138000");
        click(forget, R.id.tvNext);
        PhoneVerificationActivity verify = (PhoneVerificationActivity) Screens.next();
        String code = Screens.smsTo("13800138000");
        // A wrong code first, then the right one on the same screen, so the sent code still works
        // after a failed try.
        type(verify, R.id.etCode, wrong(code));
        click(verify, R.id.tvNext);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.etCode, code);
        click(verify, R.id.tvNext);

        SettingPasswordActivity password = (SettingPasswordActivity) Screens.next();
        type(password, R.id.etPwd, "changed77");
        type(password, R.id.etPwdAgain, "changed77");
        click(password, R.id.tvEnter);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // Changing the password ends the session and sends the user back to login.
        assertFalse(UserManager.isLogin(password));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());

        login = Screens.launch(LoginActivity.class);
        // The old password is now refused.
        PasswordLoginTest.submit(login, "13800138000", "abc12345");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password proves that the backend stored it.
        Screens.login("13800138000", "changed77");
    }
}
