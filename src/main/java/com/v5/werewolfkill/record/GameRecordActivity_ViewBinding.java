/*
 * Connects GameRecordActivity's annotated fields to the views of its layout and releases them
 * again. The constructor looks up each id in the given source view, checks it against the field's
 * type and stores it on the target; findRequiredViewAsType throws an exception naming the field
 * when a view is missing or has another type. unbind clears the same fields and the stored target,
 * so a binding can be released only once.
 */
package com.v5.werewolfkill.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.NightTimeView;
import com.v5.werewolfkill.views.WolfImageView;
import com.v5.werewolfkill.views.head.MyHeadView;
import com.v5.werewolfkill.views.head.SimpleHeadView;

public class GameRecordActivity_ViewBinding<T extends GameRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread; source must contain all seventeen ids listed below.
   */
  @UiThread
  public GameRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBackgroundIv = Utils.findRequiredViewAsType(source, R.id.background_iv, "field 'mBackgroundIv'", WolfImageView.class);
    target.mResultIv = Utils.findRequiredViewAsType(source, R.id.result_iv, "field 'mResultIv'", WolfImageView.class);
    target.nightTimeView = Utils.findRequiredViewAsType(source, R.id.nightTimeView, "field 'nightTimeView'", NightTimeView.class);
    target.mExitIv = Utils.findRequiredViewAsType(source, R.id.exit_iv, "field 'mExitIv'", WolfImageView.class);
    target.left4Hv = Utils.findRequiredViewAsType(source, R.id.left4Hv, "field 'left4Hv'", SimpleHeadView.class);
    target.left3Hv = Utils.findRequiredViewAsType(source, R.id.left3Hv, "field 'left3Hv'", SimpleHeadView.class);
    target.left2Hv = Utils.findRequiredViewAsType(source, R.id.left2Hv, "field 'left2Hv'", SimpleHeadView.class);
    target.left1Hv = Utils.findRequiredViewAsType(source, R.id.left1Hv, "field 'left1Hv'", SimpleHeadView.class);
    target.top1Hv = Utils.findRequiredViewAsType(source, R.id.top1Hv, "field 'top1Hv'", SimpleHeadView.class);
    target.top2Hv = Utils.findRequiredViewAsType(source, R.id.top2Hv, "field 'top2Hv'", SimpleHeadView.class);
    target.top3Hv = Utils.findRequiredViewAsType(source, R.id.top3Hv, "field 'top3Hv'", SimpleHeadView.class);
    target.right1Hv = Utils.findRequiredViewAsType(source, R.id.right1Hv, "field 'right1Hv'", SimpleHeadView.class);
    target.right2Hv = Utils.findRequiredViewAsType(source, R.id.right2Hv, "field 'right2Hv'", SimpleHeadView.class);
    target.right3Hv = Utils.findRequiredViewAsType(source, R.id.right3Hv, "field 'right3Hv'", SimpleHeadView.class);
    target.right4Hv = Utils.findRequiredViewAsType(source, R.id.right4Hv, "field 'right4Hv'", SimpleHeadView.class);
    target.myHeadView = Utils.findRequiredViewAsType(source, R.id.myHv, "field 'myHeadView'", MyHeadView.class);
    target.gameRecordInfoView = Utils.findRequiredViewAsType(source, R.id.game_record_info_view, "field 'gameRecordInfoView'", GameRecordInfoView.class);
  }

  /**
   * Subclasses that add bindings override this and must call super, which clears the fields bound
   * here.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackgroundIv = null;
    target.mResultIv = null;
    target.nightTimeView = null;
    target.mExitIv = null;
    target.left4Hv = null;
    target.left3Hv = null;
    target.left2Hv = null;
    target.left1Hv = null;
    target.top1Hv = null;
    target.top2Hv = null;
    target.top3Hv = null;
    target.right1Hv = null;
    target.right2Hv = null;
    target.right3Hv = null;
    target.right4Hv = null;
    target.myHeadView = null;
    target.gameRecordInfoView = null;

    // Dropping the reference releases the activity and makes the check above fail on any later
    // call.
    this.target = null;
  }
}
