/*
 * Binds ChatHistoryFragment's title bar, message list, bottom bar and its two action views from a
 * source view, and clears them again through butterknife's Unbinder contract.
 */
package hx.resident.fragment.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import hx.resident.R;

public class ChatHistoryFragment_ViewBinding implements Unbinder {
    private ChatHistoryFragment target;

    public ChatHistoryFragment_ViewBinding(ChatHistoryFragment target, View source) {
        this.target = target;

        // Every view is required: findRequiredViewAsType fails if an id is missing or has another
        // type, so the layout must contain all five.
        target.fragmentHistoryConsultTitlebar = Utils.findRequiredViewAsType(source, R.id.fragment_history_consult_titlebar, "field 'fragmentHistoryConsultTitlebar'", TitleBarLayout.class);
        target.chatMessageLayout = Utils.findRequiredViewAsType(source, R.id.chat_message_layout, "field 'chatMessageLayout'", MessageLayout.class);
        target.tvConsult = Utils.findRequiredViewAsType(source, R.id.tvConsult, "field 'tvConsult'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.llNext = Utils.findRequiredViewAsType(source, R.id.llNext, "field 'llNext'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChatHistoryFragment target = this.target;
        // unbind works once; the target reference is cleared first, so a second call throws
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentHistoryConsultTitlebar = null;
        target.chatMessageLayout = null;
        target.tvConsult = null;
        target.tvScore = null;
        target.llNext = null;
    }
}
