/*
 * Shows the end-of-game screen. onCreate waits three seconds, then builds a GameResultDialog from
 * the winning camp in the launching intent and the players in the read-only game info. The
 * dialog's BACK choice closes this screen and opens WolfMainActivity with GAMEOVER set. A second
 * path, init and then setPlayers, builds the camp panels and a back image straight into
 * linearLayout, so setPlayers needs init to have run first.
 */
package com.v5.werewolfkill.gameUi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.BaseActivity;
import com.v5.werewolfkill.base.WolfMainActivity;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.gameLogic.enumValues.Winner;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.views.gameResult.GameResultDialog;
import com.v5.werewolfkill.views.gameResult.GameResultView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ResultActivity extends BaseActivity {

    /**
     * WIN_CAMP keys the int winner extra read here; GAMEOVER is put as true on the intent to
     * WolfMainActivity.
     */
    public static final String WIN_CAMP = "result";
    public static final String GAMEOVER = "gameover";

    private LinearLayout linearLayout;


    private GameResultDialog.GameResultCallback gameResultCallback;

    private Subscription resultTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // The result dialog is built three seconds later on the main thread, because it creates
        // and shows views. onDestroy cancels it if the screen goes first.
        resultTask = AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            // The winner arrives as the WIN_CAMP extra and defaults to 1. Only 1 maps to GOOD_CAMP;
            // every other value maps to BAD_CAMP.
            int winCamp = getIntent().getIntExtra(WIN_CAMP, 1);
            // Players are read when the task runs, not at onCreate, so they reflect the game info
            // three seconds after launch.
            List<Player> playerList = GameInfoFactory.getGameInfoReadOnlyDao().getPlayers();
            GameResultDialog gameResultDialog = new GameResultDialog(ResultActivity.this);
            // The dialog is shown before its callback and players are set, all within the same
            // main-thread task.
            gameResultDialog.show();
            gameResultDialog.setGameResultCallback(aim -> {
                switch (aim) {
                    case BACK:
                        if (gameResultDialog != null) {
                            gameResultDialog.cancel();
                        }
                        // finish closes this screen, then a new intent with GAMEOVER true opens
                        // WolfMainActivity.
                        finish();
                        Intent intent = new Intent(ResultActivity.this, WolfMainActivity.class);
                        intent.putExtra(GAMEOVER, true);
                        startActivity(intent);
                        break;

                    default:
                        break;
                }
            });
            // For example, a WIN_CAMP of 2 passes Winner.BAD_CAMP, while a launch without the
            // extra passes GOOD_CAMP.
            gameResultDialog.setPlayers(winCamp == 1 ? Winner.GOOD_CAMP : Winner.BAD_CAMP, playerList);


        }, 3, TimeUnit.SECONDS);
    }

    /**
     * Sets the layout again and makes linearLayout a vertical, horizontally centred column on
     * black, which setPlayers and addBottomBts then fill.
     */
    private void init() {
        setContentView(R.layout.activity_result);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.BLACK);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Splits players by role: CIVILIANS go to persons, WEREWOLF to wolfs, and every other role, a
     * null role included, to gods.
     */
    public void setPlayers(Winner winner, List<Player> players) {
        List<Player> wolfs = new ArrayList<>();
        List<Player> persons = new ArrayList<>();
        List<Player> gods = new ArrayList<>();

        for (Player player : players) {
            Role role = player.getRole();
            if (role == Role.CIVILIANS) {
                persons.add(player);
            } else if (role == Role.WEREWOLF) {
                wolfs.add(player);
            } else {
                gods.add(player);
            }

        }
        // Civilians are appended after the other good roles. For players [WITCH, CIVILIANS,
        // WEREWOLF, HUNTER], the good panel gets WITCH, HUNTER, CIVILIANS and the bad panel gets
        // WEREWOLF.
        gods.addAll(persons);
        GameResultView goodView = new GameResultView(getActivity(), true);
        // Each panel's win flag is true only when winner names that panel's own camp.
        goodView.setWin(winner == Winner.GOOD_CAMP);
        goodView.setPlayers(gods);
        GameResultView badView = new GameResultView(getActivity(), false);
        badView.setWin(winner == Winner.BAD_CAMP);
        badView.setPlayers(wolfs);
        LinearLayout.LayoutParams zoneParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        zoneParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.view_result_zone_margin_top);
        // The winning camp's panel is added first, so it sits on top in the vertical column.
        if (winner == Winner.GOOD_CAMP) {
            linearLayout.addView(goodView, zoneParams);
            linearLayout.addView(badView, zoneParams);

        } else {
            linearLayout.addView(badView, zoneParams);
            linearLayout.addView(goodView, zoneParams);

        }
        addBottomBts();
    }

    public void setGameResultCallback(GameResultDialog.GameResultCallback gameResultCallback) {
        this.gameResultCallback = gameResultCallback;
    }

    /**
     * Adds a horizontal row holding one back image, which Picasso loads resized to the
     * dialog_result_back dimensions and centred inside.
     */
    private void addBottomBts() {

        LinearLayout bottomLl = new LinearLayout(getActivity());
        bottomLl.setOrientation(LinearLayout.HORIZONTAL);

        ImageView backIv = new ImageView(getActivity());
        Picasso.with(getActivity()).load(R.drawable.game_result_back).resizeDimen(R.dimen.dialog_result_back_width,
                R.dimen.dialog_result_back_height).centerInside().into(backIv);
        backIv.setAdjustViewBounds(true);
        backIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // With weight 1, the sole child takes the row's leftover width; the margins set next are
        // in pixels.
        layoutParams.weight = 1;

        layoutParams.setMargins(10, 10, 10, 20);
        bottomLl.addView(backIv, layoutParams);

        // Unlike the dialog's BACK path, this opens the main screen through WolfMainActivity.start
        // instead of building the GAMEOVER intent here.
        backIv.setOnClickListener(v -> {
            finish();
            WolfMainActivity.start(this);
        });
        linearLayout.addView(bottomLl);

    }

    /**
     * Left empty without calling super, so the back key never leaves this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        resultTask.unsubscribe();
        super.onDestroy();
    }

    public enum Aim {
        BACK, REVIEW, SHOW
    }

    public interface GameResultCallback {
        void click(GameResultDialog.Aim aim);
    }
}
