/*
 * A chat input dialog with a text field, a send/toggle icon and a list of quick phrases. The mode
 * given to newInstance decides, in show(), which of these are enabled, which hint appears and
 * whether the soft keyboard is raised. Typed text (on an editor action) and tapped quick phrases
 * both go through sendMsg. sendMsg picks a channel from the same mode, sends a UserMessage through
 * the user action service, clears the field and dismisses the dialog. A layout listener also
 * dismisses the dialog when the keyboard closes while no phrase list is showing.
 */
package com.v5.werewolfkill.gameFragments;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.databinding.FragmentInputBinding;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoReadOnlyService;
import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.gameLogic.logic.UserActionService;
import com.v5.werewolfkill.message.wolfUserDefine.UserMessage;
import com.v5.werewolfkill.util.MsgUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 聊天输入框弹出框
 */

public class InputFragment extends Dialog {

    /**
     * Room chat mode: free text, sent on the room channel.
     */
    public static final int MODE_ROOM = 1;
    // 白天可发言模式
    public static final int MODE_DAY_ENABLE = 2;
    // 狼人可发言模式
    public static final int MODE_NIGHT_WOLF = 3;
    // 白天不可发言模式
    public static final int MODE_DAY_DISABLE = 4;
    // 死亡模式
    public static final int MODE_DEAD = 5;
    public final static String TAG = InputFragment.class.getSimpleName();
    /**
     * Set only by newInstance, after the private constructor has run; show(), onSendIv and sendMsg
     * all branch on it.
     */
    @Mode
    private int mode;
    private FragmentInputBinding binding;
    private GameInfoReadOnlyService gameInfo;
    private MyAdapter myAdapter;
    /**
     * The same list instance is held by MyAdapter, so show() clears and refills it in place;
     * assigning a new list would leave the adapter reading the old one.
     */
    private List<String> hints;
    private String userId;
    private UserActionService userAction = LogicControllerFactory.generateUserActionDao();

    /**
     * The constructor builds and wires all views, so mode must be assigned before show() is
     * called, which this factory guarantees.
     */
    public static InputFragment newInstance(Context context, @Mode int mode) {

        InputFragment dialog = new InputFragment(context);
        dialog.mode = mode;
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE lets the dialog shrink above the keyboard, which is what produces the
        // bottom changes onLayoutChange measures; the keyboard starts hidden and is raised per
        // mode by bumpKeyBoard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Restricts mode arguments to the five MODE_ constants at lint time.
     */
    @IntDef({MODE_ROOM, MODE_DAY_ENABLE, MODE_NIGHT_WOLF, MODE_DAY_DISABLE, MODE_DEAD})
    @interface Mode {
    }


    private InputFragment(@NonNull Context context) {
        super(context, R.style.Translucent_NoTitle);
        // Inflated without a parent; setContentView below gives it the full display width and
        // wrap-content height.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_input, null, false);
        WolfConfigHandler wolfConfig = WolfConfigHandler.getInstance(getContext());
        userId = wolfConfig.getUserId();
        gameInfo = GameInfoFactory.getGameInfoReadOnlyDao();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(binding.getRoot(), layoutParams);
        binding.getRoot().addOnLayoutChangeListener(this::onLayoutChange);
        binding.textEt.setOnEditorActionListener(this::onEditorAction);
        // A click that reaches the root view itself dismisses the dialog; child views with their
        // own listeners consume their clicks first.
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.sendIv.setOnClickListener(this::onSendIv);
        binding.listView.setOnItemClickListener(this::onItemClick);
        hints = new ArrayList<>();
        myAdapter = new MyAdapter(hints);
        binding.listView.setAdapter(myAdapter);
    }


    /**
     * Acts only in MODE_NIGHT_WOLF, where the icon toggles between the quick-phrase list and the
     * keyboard; in every other mode a tap does nothing.
     */
    final void onSendIv(View view) {
        switch (mode) {
            case MODE_NIGHT_WOLF:
                binding.textEt.setEnabled(false);
                binding.textEt.setClickable(false);
                // True when the list is currently hidden and is about to be shown; the icon then
                // switches to the keyboard picture, offering the way back.
                boolean quickVisible = binding.listView.getVisibility() == View.GONE;
                binding.sendIv.load(quickVisible ? R.drawable.input_keyboard : R.drawable.input_quick);
                binding.listView.setVisibility(quickVisible ? View.VISIBLE : View.GONE);
                // Hiding the list raises the keyboard for typing; showing the list hides the
                // keyboard so it does not cover the phrases.
                if (!quickVisible) {
                    bumpKeyBoard();
                } else {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.textEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Re-enables and focuses the text field, because the wolf mode disables it and it must accept
     * focus before the keyboard can target it.
     */
    private void bumpKeyBoard() {
        binding.textEt.setEnabled(true);
        binding.textEt.setClickable(true);
        binding.textEt.setFocusable(true);
        binding.textEt.setFocusableInTouchMode(true);
        binding.textEt.requestFocus();
        // The keyboard request runs 100 ms later on the main thread, after the focus request
        // above.
        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            InputMethodManager imm = (InputMethodManager) binding.textEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.textEt, 0);
        }, 100, TimeUnit.MILLISECONDS);
    }


    final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                              int oldRight, int oldBottom) {
        MsgUtil.log(TAG, "onLayoutChange() called with: v = [" + v + "], left = [" + left + "], top = [" + top + "], right = [" + right + "], bottom = [" + bottom + "], oldLeft = [" + oldLeft + "], oldTop = [" + oldTop + "], oldRight = [" + oldRight + "], oldBottom = [" + oldBottom + "]");
        // A jump of more than 500 px in the bottom edge is read as the keyboard closing, e.g.
        // oldBottom 1200 to bottom 1800 gives 600, so it counts; oldBottom 0 is excluded as the
        // first layout pass.
        boolean keyboardClosed = oldBottom > 0 && bottom - oldBottom > 500;
        // Only closes when no phrase list is shown, so the quick-phrase modes stay open after the
        // keyboard goes away.
        if (keyboardClosed && binding.listView.getVisibility() == View.GONE) {
            dismiss();
        }
    }

    final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        MsgUtil.log(TAG, "onEditorAction() called with: v = [" + v + "], actionId = [" + actionId + "], event = [" + event + "]");
        // With a null event nothing is sent; returning false leaves the editor's default action
        // handling in place.
        if (event != null) {
            String content = binding.textEt.getText().toString();
            sendMsg(content);
        }
        return false;
    }

    @Override
    public void show() {
        super.show();
        // Emptied on every show so phrases from a previous mode do not carry over.
        if (hints == null) {
            hints = new ArrayList<>();
        } else {
            hints.clear();
        }
        // Hidden by default; only the wolf mode shows it as the list/keyboard toggle.
        binding.sendIv.setVisibility(View.GONE);
        switch (mode) {
            case MODE_ROOM:
                binding.textEt.setHint("发送文字消息");
                binding.textEt.setEnabled(true);
                binding.listView.setVisibility(View.GONE);
                bumpKeyBoard();
                break;
            case MODE_DAY_ENABLE:
                binding.textEt.setHint("可搞基、可撩妹、不可聊场外");
                binding.textEt.setEnabled(true);
                binding.listView.setVisibility(View.GONE);
                bumpKeyBoard();
                break;
            // Starts with the list visible and the field disabled; the keyboard icon is the only
            // way to type.
            case MODE_NIGHT_WOLF:
                binding.textEt.setHint("仅狼人可见");
                binding.textEt.setEnabled(false);
                binding.textEt.setClickable(false);
                binding.listView.setVisibility(View.VISIBLE);
                List<String> nights = gameInfo.getNightContent();
                if (nights != null) {
                    hints.addAll(gameInfo.getNightContent());
                }
                myAdapter.notifyDataSetChanged();
                binding.sendIv.setVisibility(View.VISIBLE);
                binding.sendIv.load(R.drawable.input_keyboard);
                break;
            // Only quick phrases can be sent; the toggle icon stays hidden, so the field cannot be
            // reached.
            case MODE_DAY_DISABLE:
                binding.textEt.setHint("当前分区白天不支持文字聊天");
                binding.textEt.setEnabled(false);
                binding.listView.setVisibility(View.VISIBLE);
                List<String> days = gameInfo.getDayContent();
                if (days != null) {
                    hints.addAll(gameInfo.getDayContent());
                }
                myAdapter.notifyDataSetChanged();
                break;
            case MODE_DEAD:
                binding.textEt.setHint("仅死亡玩家可见");
                binding.textEt.setEnabled(true);
                binding.listView.setVisibility(View.GONE);
                bumpKeyBoard();
                break;
            default:
                break;
        }
    }


    @Override
    public void hide() {
        // Hides the soft keyboard for whichever view holds focus; with no focused view there is
        // nothing to close.
        super.hide();
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MsgUtil.log(TAG,
                "onItemClick() called with: parent = [" + parent + "], view = [" + view + "], position = [" + position + "], id = [" + id + "]");
        // The phrase text is stored as the row's tag in MyAdapter.getView.
        String content = (String) view.getTag();
        sendMsg(content);
    }

    private void sendMsg(String content) {
        // Null or empty content sends nothing and leaves the dialog open.
        if (!TextUtils.isEmpty(content)) {
            int channel;
            boolean isAnonymous = false;
            switch (mode) {
                case MODE_ROOM:
                    channel = Channel.ROOM;
                    break;
                case MODE_DAY_ENABLE:
                    channel = Channel.DAY;
                    break;
                case MODE_DEAD:
                    channel = Channel.DEAD;
                    break;
                case MODE_NIGHT_WOLF:
                    channel = Channel.WOLF;
                    break;
                // Quick phrases chosen in the disabled day mode still go out on the day channel.
                case MODE_DAY_DISABLE:
                    channel = Channel.DAY;
                    break;
                // Reached only if mode holds a value outside the five constants.
                default:
                    channel = Channel.ERROR;
            }
            UserMessage userMessage = UserMessage.builder()
                    .channel(channel)
                    .isAnonymous(isAnonymous)
                    .text(content)
                    .userId(userId)
                    .build();
            userAction.sendMsg(userMessage);
            // The field is cleared before dismissing so the next show starts empty.
            binding.textEt.setText("");
            dismiss();
        }
    }

    /**
     * Backed directly by the dialog's hints list; it reads the list live and relies on
     * notifyDataSetChanged after changes.
     */
    class MyAdapter extends BaseAdapter {
        List<String> msgs;

        MyAdapter(@lombok.NonNull List<String> msgs) {
            this.msgs = msgs;
        }

        @Override
        public int getCount() {
            return msgs.size();
        }

        @Override
        public String getItem(int position) {
            return msgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is built on every call and convertView is not reused.
            ViewGroup group = new RelativeLayout(getContext());
            TextView textView = new TextView(getContext());
            textView.setGravity(4);
            textView.setTextColor(getContext().getResources().getColor(R.color.quick_words));
            textView.setText(getItem(position));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            group.addView(textView, layoutParams);
            int height = (int) getContext().getResources().getDimension(R.dimen.dimen_40);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
            group.setLayoutParams(params);
            // The tag carries the phrase text that onItemClick sends.
            group.setTag(getItem(position));
            return group;
        }
    }

}
