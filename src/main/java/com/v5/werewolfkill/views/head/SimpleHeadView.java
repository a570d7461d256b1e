/*
 * Draws one player's seat: an avatar picture with a frame image on top, plus badge views (seat
 * number, tombstone, role, sergeant and others) that game code adds and removes as state changes.
 * Construction adds the picture and frame and registers a global-layout listener that sizes them
 * as fractions of the view's measured size. Each badge method drops its previous view, builds a
 * new one sized from the last known width and height, pins it to a corner or the centre, and adds
 * it. Width and height come from setSize or the layout listener, so badges shown before either has
 * run get zero size, which warn only logs.
 */
package com.v5.werewolfkill.views.head;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.LogicConfig;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.gameUi.UiStyle;
import com.v5.werewolfkill.util.MsgUtil;
import com.v5.werewolfkill.util.StringUtil;
import com.v5.werewolfkill.views.SpeakView;
import com.v5.werewolfkill.views.WolfImageView;
import com.v5.werewolfkill.views.voteInfo.Frame;

import jp.wasabeef.fresco.processors.GrayscalePostprocessor;

public class SimpleHeadView extends AbstractHeadView {
    private static final String TAG = SimpleHeadView.class.getSimpleName();
    private WolfImageView headPicIv;//头像
    private WolfImageView frameIv;//头像框
    private WolfImageView seqIv;//头像号码
    private WolfImageView roleIv;//身份标签
    private WolfImageView tombIv;//墓碑
    private WolfImageView offlineIv;//下线
    private WolfImageView aimedIv;//被瞄准
    private WolfImageView voteSergeantIv;//选警长
    private WolfImageView candidateIv;//警上标识
    private WolfImageView sergeantIv;//警徽
    private WolfImageView readyIv;//准备状态
    private SpeakView speakView;
    private WolfImageView aimAtSeqIv;
    private WolfImageView crownIv;

    /**
     * Size that badges and die use for their own boxes; written by setSize and by the layout
     * listener.
     */
    private int width;
    private int height;
    /**
     * Size the layout listener last handled, so later layout passes with an unchanged size do
     * nothing.
     */
    private int laidWidth;
    private int laidHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Share of the view's size given to the frame; the badge ratios below are computed from it
     * once, when the object is built.
     */
    private double frameRatio = 1d;
    /**
     * These ratios are evaluated at field initialisation while frameRatio is still 1, so
     * setFrameRatio never changes them; e.g. a 200 px view gives a 72 px kill-number badge.
     */
    private double aimAtSeqRatio = 0.36 * frameRatio;
    private double speakRatio = 0.385  *frameRatio;
    private double sergeantRatio = 0.43   *frameRatio;
    private double candidateRatio = 0.43   *frameRatio;
    private double voteSergeantRatio = 0.50  *frameRatio;
    private double aimedRatio = 0.64  *frameRatio;
    private double offlineRatio = 0.386   *frameRatio;
    private double picRatio = 0.60 *frameRatio;
    private double seqRatio = 0.40 * frameRatio;
    private double roleRatio = 0.30  *frameRatio;
    private double tombRatio = 0.40 *frameRatio;

    public SimpleHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SimpleHeadView(Context context) {
        super(context);
        init(context);
    }


    @Override
    public void freeMemory() {
        removeAllViews();
        headPicIv = null;
        frameIv = null;
        seqIv = null;
        roleIv = null;
        tombIv = null;
        offlineIv = null;
        aimedIv = null;
        voteSergeantIv = null;
        candidateIv = null;
        sergeantIv = null;
        speakView = null;
        aimAtSeqIv = null;
    }

    public void setSize(int size) {
        // Sets a square size for badges; the layout listener replaces both values once the view is
        // actually laid out with a different size.
        this.width = height = size;
    }


    /**
     * Runs from both constructors, after field initialisers, so the null checks always find empty
     * fields here.
     */
    private void init(Context context) {
        if (headPicIv == null) {
            headPicIv = (WolfImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_header_pic, this, false);
            // Placeholder drawable until setAvatar or die loads a real picture.
            headPicIv.load(R.drawable.head_test);
        }
        // Added before the frame so the frame is drawn over the picture, since later children draw
        // on top.
        addView(headPicIv);
        if (frameIv == null) {
            frameIv = new WolfImageView(context);
            frameIv.load(R.drawable.frame_white);
        }
        addView(frameIv);

       // Runs after each layout pass in which this view's size changed (setting the params asks
       // for another pass). It only resizes the picture and frame; badges keep the size computed
       // when they were shown.
       layoutListener = () -> {
           if (laidWidth == getWidth() && laidHeight == getHeight()) {
               return;
           }
           laidWidth = getWidth();
           laidHeight = getHeight();
           // From here badges use the real laid-out size rather than any setSize value.
           width = getWidth();
           height = getHeight();
            //头像
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * picRatio), (int) (height * picRatio));
            lp.addRule(CENTER_IN_PARENT);
            if (headPicIv == null) {
                headPicIv = (WolfImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_header_pic, this, false);
                headPicIv.load( R.drawable.head_test);
            }
            headPicIv.setLayoutParams(lp);

            // With the default frameRatio of 1 the frame fills the whole view, e.g. 200×200.
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams((int) (width * frameRatio), (int) (height * frameRatio));
            lp2.addRule(CENTER_IN_PARENT);
            if (frameIv == null) {
                frameIv = new WolfImageView(context);
                frameIv.load(R.drawable.frame_white);
            }
            frameIv.setLayoutParams(lp2);
       };
       getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps the listener from being registered twice, since the constructor
        // already added it and attaching can happen again after a detach.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered before the parent detach so the listener does not run for a view that is no
        // longer in a window.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void setBackGround(Background backGround) {
        // White is both the WHILE case and the fallback for any constant not listed; a null
        // argument throws NullPointerException at the switch.
        int frameResId = R.drawable.frame_white;
        switch (backGround) {
            case WHILE:
                frameResId = R.drawable.frame_white;
                break;

            case RED:
                frameResId = R.drawable.frame_red;
                break;

            case GREEN:
                frameResId = R.drawable.frame_green;
                break;
        }
        // Only the drawable changes; the frame's size stays whatever the layout listener last set.
        frameIv.load(frameResId);
    }

    /**
     * Showing always rebuilds the view; hiding removes it and clears the field so a later hide
     * does nothing.
     */
    public void showCrown(boolean show) {
        if(show){
            if (crownIv != null) {
                removeView(crownIv);
            }
            crownIv = new WolfImageView(getContext());
            crownIv.setAdjustViewBounds(true);
            crownIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            crownIv.load(0);
            warn();
            // Uses the seat-number ratio and the same top-left corner as seqIv, so crown and
            // number occupy the same 40% box and overlap.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * seqRatio), (int) (height * seqRatio));
            lp.addRule(ALIGN_PARENT_LEFT);
            lp.addRule(ALIGN_PARENT_TOP);
            crownIv.setLayoutParams(lp);
            addView(crownIv);
        }
        else {
            if(crownIv != null){
                removeView(crownIv);
                crownIv = null;
            }
        }
    }

    @Override
    public void showSeq() {
        // The number badge is drawn only when LogicConfig.seqCheck accepts the seq held by the
        // parent class; otherwise any existing badge is removed.
        if (LogicConfig.seqCheck(seq)) {
            if (seqIv != null) {
                // Dropping the old view before making a new one keeps repeated calls from stacking
                // several number badges.
                removeView(seqIv);
            }
            seqIv = new WolfImageView(getContext());
            seqIv.setAdjustViewBounds(true);
            seqIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The COMMON style picks the plain numbered image for this seat.
            seqIv.load(UiStyle.seqResId(seq, UiStyle.NumberState.COMMON));
            warn();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * seqRatio), (int) (height * seqRatio));
            lp.addRule(ALIGN_PARENT_LEFT);
            lp.addRule(ALIGN_PARENT_TOP);
            seqIv.setLayoutParams(lp);
            addView(seqIv);
        } else {
            if (seqIv != null) {
                removeView(seqIv);
                seqIv = null;
            }
        }
    }

    @Override
    public void goDie(String headUrl) {
        if (tombIv != null) {
            removeView(tombIv);
        }
        tombIv = new WolfImageView(getContext());
        tombIv.setAdjustViewBounds(true);
        tombIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        tombIv.load(R.drawable.tombstone);
        warn();
        // Tomb box is 40% of each side, e.g. 80×80 on a 200 px view, pinned bottom-left.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * tombRatio), (int) (height * tombRatio));
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        tombIv.setLayoutParams(lp);
        addView(tombIv);
        die(headUrl);
    }

    /**
     * Reloads the picture at its 60% box size and resets the frame to white at the frame's size,
     * undoing any colour set by setBackGround or colorFilter.
     */
    private void die(String headUrl) {
        warn();
        // An empty or missing URL falls back to the placeholder drawable rather than loading
        // nothing.
        if (StringUtil.isEmpty(headUrl)) {
            // For a 200 px view the decode is limited to 120×120; with zero size the ResizeOptions
            // are 0×0, which warn only logs.
            headPicIv.load( R.drawable.head_test, new ResizeOptions((int) (width * picRatio), (int) (height * picRatio)));
        } else {
            headPicIv.load(headUrl, new ResizeOptions((int) (width * picRatio), (int) (height * picRatio)));
        }


        frameIv.load(R.drawable.frame_white,new ResizeOptions((int) (width * frameRatio), (int) (height * frameRatio)));
    }

    /**
     * Builds a Fresco request that decodes the URI at the given size and turns it grey with a
     * postprocessor, then replaces the view's controller so the new request is shown.
     */
    private void loadGreyImageView(WolfImageView simpleDraweeView, String uri, ResizeOptions resizeOptions) {
        GrayscalePostprocessor processor = new GrayscalePostprocessor();
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri)).setResizeOptions(resizeOptions).setPostprocessor(processor).build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(request).build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Same as the URI variant but sources the image from a drawable resource id.
     */
    private void loadGreyImageView(WolfImageView simpleDraweeView, int drawableRes, ResizeOptions resizeOptions) {
        GrayscalePostprocessor processor = new GrayscalePostprocessor();
        ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(drawableRes).setResizeOptions(resizeOptions).setPostprocessor(processor).build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(request).build();
        simpleDraweeView.setController(controller);
    }

    @Override
    public void fired(String headUrl) {
        if (tombIv != null) {
            removeView(tombIv);
        }
        tombIv = new WolfImageView(getContext());
        tombIv.setAdjustViewBounds(true);
        tombIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        tombIv.load(R.drawable.hunter_dot);
        warn();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * tombRatio), (int) (height * tombRatio));
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        tombIv.setLayoutParams(lp);
        addView(tombIv);
        die(headUrl);
    }

    @Override
    public void aimAt(int aimAtSeq, boolean kill) {
        if (kill) {
            // Fallback image when the target seq fails seqCheck; a valid seq gets its KILL-style
            // number image instead.
            int aimSeqResId = R.drawable.kill_quit_seq;
            if (LogicConfig.seqCheck(aimAtSeq)) {
                aimSeqResId = UiStyle.seqResId(aimAtSeq, UiStyle.NumberState.KILL);
            }
            if (aimAtSeqIv != null) {
                removeView(aimAtSeqIv);
            }
            aimAtSeqIv = new WolfImageView(getContext());
            aimAtSeqIv.setAdjustViewBounds(true);
            // FIT_XY stretches the image to fill the square box, unlike the other badges which
            // scale to fit inside.
            aimAtSeqIv.setScaleType(ImageView.ScaleType.FIT_XY);
            aimAtSeqIv.load(aimSeqResId);
            warn();
            // 36% box pinned bottom-right, the same corner the role and ready badges use.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * aimAtSeqRatio), (int) (height * aimAtSeqRatio));
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(ALIGN_PARENT_RIGHT);
            aimAtSeqIv.setLayoutParams(lp);
            addView(aimAtSeqIv);
        } else {
            if (aimAtSeqIv != null) {
                removeView(aimAtSeqIv);
                aimAtSeqIv = null;
            }
        }
    }

    @Override
    public void speak(boolean isSpeaking) {
        if (isSpeaking) {
            if (speakView != null) {
                removeView(speakView);
            }
            // A fresh SpeakView per call; the previous one is removed first so only one indicator
            // is shown.
            speakView = new SpeakView(getContext());
            warn();
            // 38.5% box centred over the picture, e.g. 77×77 on a 200 px view.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * speakRatio), (int) (height * speakRatio));
            lp.addRule(CENTER_IN_PARENT);
            speakView.setLayoutParams(lp);
            addView(speakView);
        } else {
            if (speakView != null) {
                removeView(speakView);
                speakView = null;
            }
        }
    }

    @Override
    public void sergeant(boolean isSergeant) {
        if (isSergeant) {
            if (sergeantIv != null) {
                removeView(sergeantIv);
            }
            sergeantIv = new WolfImageView(getContext());
            sergeantIv.setAdjustViewBounds(true);
            sergeantIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            sergeantIv.load(R.drawable.sergeant);
            warn();


            // For a 200 px view the badge is 86×86 in the top-right.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * sergeantRatio), (int) (height * sergeantRatio));
            lp.addRule(ALIGN_PARENT_TOP);
            lp.addRule(ALIGN_PARENT_RIGHT);
            sergeantIv.setLayoutParams(lp);
            addView(sergeantIv);
        } else {
            if (sergeantIv != null) {
                removeView(sergeantIv);
                sergeantIv = null;
            }
        }
    }

    @Override
    public void candidate(boolean isCandidate) {
        if (isCandidate) {
            if (candidateIv != null) {
                removeView(candidateIv);
            }
            candidateIv = new WolfImageView(getContext());
            candidateIv.setAdjustViewBounds(true);
            candidateIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            candidateIv.load(R.drawable.sergeant_hands_up);
            warn();


            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * candidateRatio), (int) (height * candidateRatio));
            lp.addRule(ALIGN_PARENT_TOP);
            lp.addRule(ALIGN_PARENT_RIGHT);
            candidateIv.setLayoutParams(lp);
            addView(candidateIv);
        } else {
            if (candidateIv != null) {
                removeView(candidateIv);
                candidateIv = null;
            }
        }
    }

    /**
     * Shows a check mark in the bottom-left, the corner the tombstone also uses, at half the
     * view's size.
     */
    public void voteSergeant(boolean voteSergeant) {
        if (voteSergeant) {
            if (voteSergeantIv != null) {
                removeView(voteSergeantIv);
            }
            voteSergeantIv = new WolfImageView(getContext());
            voteSergeantIv.setAdjustViewBounds(true);
            voteSergeantIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            voteSergeantIv.load(R.drawable.hook);
            warn();

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * voteSergeantRatio), (int) (height * voteSergeantRatio));
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(ALIGN_PARENT_LEFT);
            voteSergeantIv.setLayoutParams(lp);
            addView(voteSergeantIv);
        } else {
            if (voteSergeantIv != null) {
                removeView(voteSergeantIv);
                voteSergeantIv = null;
            }
        }
    }


    @Override
    public void aimed(boolean aimed) {
        if (aimed) {
            if (aimedIv != null) {
                removeView(aimedIv);
            }
            aimedIv = new WolfImageView(getContext());
            aimedIv.setAdjustViewBounds(true);
            aimedIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            aimedIv.load(R.drawable.kill_aim);
            warn();

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * aimedRatio), (int) (height * aimedRatio));
            lp.addRule(CENTER_IN_PARENT);
            aimedIv.setLayoutParams(lp);
            addView(aimedIv);
        } else {
            if (aimedIv != null) {
                removeView(aimedIv);
                aimedIv = null;
            }
        }
    }



    /**
     * Inverted flag: the offline badge appears when online is false and is removed when it is
     * true.
     */
    public void online(boolean online) {
        if (!online) {
            if (offlineIv != null) {
                removeView(offlineIv);
            }
            offlineIv = new WolfImageView(getContext());
            offlineIv.setAdjustViewBounds(true);
            offlineIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            offlineIv.load(R.drawable.offline);
            warn();


            // 38.6% box centred, e.g. 77×77 on a 200 px view, the same spot as the speaking
            // indicator.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * offlineRatio), (int) (height * offlineRatio));
            lp.addRule(CENTER_IN_PARENT);
            offlineIv.setLayoutParams(lp);
            addView(offlineIv);
        } else {
            if (offlineIv != null) {
                removeView(offlineIv);
                offlineIv = null;
            }
        }
    }


    /**
     * Shares roleIv with showRole and differs only in the lookup, gameRoleResId instead of
     * roleResId; UNKNOWNROLE clears the badge.
     */
    public void prophetRole(Role role) {
        if (role != Role.UNKNOWNROLE) {
            if (roleIv != null) {
                removeView(roleIv);
            }
            roleIv = new WolfImageView(getContext());
            roleIv.setAdjustViewBounds(true);
            roleIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            roleIv.load(UiStyle.gameRoleResId(role));
            warn();


            // Role badge is 30% of each side, e.g. 60×60, pinned bottom-right.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * roleRatio), (int) (height * roleRatio));
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(ALIGN_PARENT_RIGHT);
            roleIv.setLayoutParams(lp);
            addView(roleIv);
        } else {
            if (roleIv != null) {
                removeView(roleIv);
                roleIv = null;
            }
        }
    }


    @Override
    public void showRole(Role role) {
        if (role != Role.UNKNOWNROLE) {
            if (roleIv != null) {
                removeView(roleIv);
            }
            roleIv = new WolfImageView(getContext());
            roleIv.setAdjustViewBounds(true);
            roleIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            roleIv.load(UiStyle.roleResId(role));
            warn();


            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * roleRatio), (int) (height * roleRatio));
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(ALIGN_PARENT_RIGHT);
            roleIv.setLayoutParams(lp);
            addView(roleIv);
        } else {
            if (roleIv != null) {
                removeView(roleIv);
                roleIv = null;
            }
        }
    }


    /**
     * Unconditionally replaces the role badge with the wolf image; there is no hide branch, so
     * clearing goes through showRole or prophetRole with UNKNOWNROLE.
     */
    public void showWolfExplode() {
        if (roleIv != null) {
            removeView(roleIv);
        }
        roleIv = new WolfImageView(getContext());
        roleIv.setAdjustViewBounds(true);
        roleIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        roleIv.load(R.drawable.role_wolf);
        warn();


        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * roleRatio), (int) (height * roleRatio));
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(ALIGN_PARENT_RIGHT);
        roleIv.setLayoutParams(lp);
        addView(roleIv);

    }

    @Override
    public void ready(boolean ready) {
        if (ready) {
            if (readyIv != null) {
                removeView(readyIv);
            }
            readyIv = new WolfImageView(getContext());
            readyIv.setAdjustViewBounds(true);
            readyIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            readyIv.load(R.drawable.match_prepare);
            warn();

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * roleRatio), (int) (height * roleRatio));
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(ALIGN_PARENT_RIGHT);
            readyIv.setLayoutParams(lp);
            addView(readyIv);
        } else {
            if (readyIv != null) {
                removeView(readyIv);
                readyIv = null;
            }
        }
    }


    @Override
    public void setAvatar(String remoteAvatar) {
        if (!StringUtil.isEmpty(remoteAvatar)) {
            headPicIv.load(remoteAvatar);
        } else {
            headPicIv.load( R.drawable.head_test);
        }
    }

    /**
     * Applies no colour filter; it reloads the avatar as setAvatar does and swaps the frame to the
     * game_avatar_bg drawable.
     */
    public void colorFilter(String remoteAvatar) {
        if (!StringUtil.isEmpty(remoteAvatar)) {
            headPicIv.load(remoteAvatar);
        } else {
            headPicIv.load(R.drawable.head_test);
        }
        frameIv.load(R.drawable.game_avatar_bg);
    }

    public void setFrame(Frame frame) {
        // The resource id comes from Frame.getResId; size is unchanged.
        frameIv.load(frame.getResId());
    }

    public void setFrame(String frameUrl) {
        frameIv.load(frameUrl);
    }

    public void setFrameRatio(double frameRatio) {
        // Affects only the frame's box, at the next size change seen by the layout listener and in
        // die; the badge ratios were fixed at construction.
        this.frameRatio = frameRatio;
    }

    /**
     * Only logs; callers still build a zero-sized badge, so this marks badges shown before any
     * size was known.
     */
    private void warn(){
        if(width * height == 0){
            MsgUtil.log(TAG, "width or height is 0");
        }
    }

}
