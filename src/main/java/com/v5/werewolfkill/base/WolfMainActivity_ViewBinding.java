/*
 * Wires WolfMainActivity's layout into the activity with Butter Knife. The constructor looks up
 * each required view by id, stores it in the activity's field, and attaches debounced click
 * listeners that call the matching activity methods. Every view that gets a listener is also kept
 * in a private field here. unbind can then null the activity's fields, detach those listeners and
 * mark the binding as cleared, so it may be called only once.
 */
package com.v5.werewolfkill.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.AnimatorImageView;
import com.v5.werewolfkill.views.WolfElasticImageView;
import com.v5.werewolfkill.views.WolfImageView;

public class WolfMainActivity_ViewBinding<T extends WolfMainActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a second call.
     */
    protected T target;

    private View view2131755238;

    private View view2131755239;

    private View view2131755177;

    private View view2131755224;

    private View view2131755226;

    private View view2131755178;

    private View view2131755236;

    private View view2131755237;

    @UiThread
    public WolfMainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view has another type, so a layout change surfaces here at bind time.
        target.mainHead = Utils.findRequiredViewAsType(source, R.id.main_head, "field 'mainHead'", RelativeLayout.class);
        target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'userNameTxt'", TextView.class);
        // One view serves as both a field and a click source: it is looked up once, cast into the
        // field, and kept locally for listener removal.
        View view = Utils.findRequiredView(source, R.id.quick_start_btn, "field 'quickStartBtn' and method 'onQuickStartBtn'");
        target.quickStartBtn = Utils.castView(view, R.id.quick_start_btn, "field 'quickStartBtn'", WolfElasticImageView.class);
        view2131755238 = view;
        // Debounced listeners suppress a rapid repeat click before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQuickStartBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onCancelClick'");
        target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", WolfElasticImageView.class);
        view2131755239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        target.roundImg = Utils.findRequiredViewAsType(source, R.id.round_img, "field 'roundImg'", AnimatorImageView.class);
        target.sumTxt = Utils.findRequiredViewAsType(source, R.id.sum_txt, "field 'sumTxt'", TextView.class);
        target.rateTxt = Utils.findRequiredViewAsType(source, R.id.rate_txt, "field 'rateTxt'", TextView.class);
        target.backgroundIv = Utils.findRequiredViewAsType(source, R.id.backgroundIv, "field 'backgroundIv'", WolfImageView.class);
        target.commonImg = Utils.findRequiredViewAsType(source, R.id.common_img, "field 'commonImg'", WolfImageView.class);
        target.mainHeadImg = Utils.findRequiredViewAsType(source, R.id.main_head_img, "field 'mainHeadImg'", WolfImageView.class);
        target.mainHeadBorder = Utils.findRequiredViewAsType(source, R.id.main_head_border, "field 'mainHeadBorder'", WolfImageView.class);
        view = Utils.findRequiredView(source, R.id.notice_btn, "field 'noticeBtn' and method 'onClick'");
        target.noticeBtn = Utils.castView(view, R.id.notice_btn, "field 'noticeBtn'", WolfElasticImageView.class);
        view2131755177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only this listener and the feedback one pass the clicked view to onClick, so
                // onClick can tell the two buttons apart.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_btn, "field 'liveBtn' and method 'onLiveBt'");
        target.liveBtn = Utils.castView(view, R.id.live_btn, "field 'liveBtn'", WolfElasticImageView.class);
        view2131755224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLiveBt();
            }
        });
        // rankBtn is bound without a listener, so it has no private field and unbind leaves its
        // listener alone.
        target.rankBtn = Utils.findRequiredViewAsType(source, R.id.rank_btn, "field 'rankBtn'", WolfElasticImageView.class);
        view = Utils.findRequiredView(source, R.id.course_btn, "field 'courseBtn' and method 'onCourseClick'");
        target.courseBtn = Utils.castView(view, R.id.course_btn, "field 'courseBtn'", WolfElasticImageView.class);
        view2131755226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCourseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_btn, "field 'feedbackBtn', method 'onClick', and method 'onFeedbackClick'");
        target.feedbackBtn = Utils.castView(view, R.id.feedback_btn, "field 'feedbackBtn'", WolfElasticImageView.class);
        view2131755178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // One click runs both handlers: onClick first, then onFeedbackClick.
                target.onClick(p0);
                target.onFeedbackClick();
            }
        });
        target.countsTv = Utils.findRequiredViewAsType(source, R.id.countsTv, "field 'countsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.new_room, "field 'newRoom' and method 'creatRoom'");
        target.newRoom = Utils.castView(view, R.id.new_room, "field 'newRoom'", WolfElasticImageView.class);
        view2131755236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.creatRoom();
            }
        });
        view = Utils.findRequiredView(source, R.id.enter_room, "field 'enterRoom' and method 'enterRoom'");
        target.enterRoom = Utils.castView(view, R.id.enter_room, "field 'enterRoom'", WolfElasticImageView.class);
        view2131755237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterRoom();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing the activity's view fields lets the views be released even if the activity
        // lives on.
        target.mainHead = null;
        target.userNameTxt = null;
        target.quickStartBtn = null;
        target.cancelBtn = null;
        target.roundImg = null;
        target.sumTxt = null;
        target.rateTxt = null;
        target.backgroundIv = null;
        target.commonImg = null;
        target.mainHeadImg = null;
        target.mainHeadBorder = null;
        target.noticeBtn = null;
        target.liveBtn = null;
        target.rankBtn = null;
        target.courseBtn = null;
        target.feedbackBtn = null;
        target.countsTv = null;
        target.newRoom = null;
        target.enterRoom = null;

        // Detaching each listener removes the views' references to the target held by the
        // anonymous listeners.
        view2131755238.setOnClickListener(null);
        view2131755238 = null;
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
        view2131755177.setOnClickListener(null);
        view2131755177 = null;
        view2131755224.setOnClickListener(null);
        view2131755224 = null;
        view2131755226.setOnClickListener(null);
        view2131755226 = null;
        view2131755178.setOnClickListener(null);
        view2131755178 = null;
        view2131755236.setOnClickListener(null);
        view2131755236 = null;
        view2131755237.setOnClickListener(null);
        view2131755237 = null;


        // Cleared last, so the check at the top of unbind catches any later call.
        this.target = null;
    }
}
