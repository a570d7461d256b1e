/*
 * Grid adapter for room seats. It always reports a fixed seat count and maps each position either
 * to a player from the given list or, past the end of the list, to an empty seat. getView builds a
 * new vertical cell on every call and ignores convertView. An occupied seat shows an avatar view
 * above a one-line nickname. An empty seat shows a default image centred in a square, sized to 70%
 * of the cell width. The context is held through a weak reference and fetched again for each child
 * view.
 */
package com.v5.werewolfkill.room;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoReadOnlyService;
import com.v5.werewolfkill.views.WolfImageView;
import com.v5.werewolfkill.views.head.SimpleHeadView;

import java.lang.ref.WeakReference;
import java.util.List;

import lombok.NonNull;

//房间内用户列表适配器
public class RoomUserAdapter extends BaseAdapter {

    /**
     * The weak reference lets the context be collected while the adapter is alive. getView calls
     * get() each time and uses the result directly.
     */
    WeakReference<Context> weakReference;

    List<Player> players;

    //TODO 不能为空
    public RoomUserAdapter(Context context, @NonNull List<Player> playerList) {
        // The explicit check throws before any field is set, so a constructed adapter always has a
        // non-null list.
        if (playerList == null) {
            throw new NullPointerException("playerList");
        }
        weakReference = new WeakReference<>(context);
        players = playerList;
    }

    //最大人数12
    @Override
    public int getCount() {
        // The count is fixed rather than players.size(), so every seat is drawn. getItem and
        // getView handle positions past the end of the list.
        return GameInfoReadOnlyService.PLAYER_COUNT;
    }

    @Override
    public Player getItem(int position) {
        // position <= size - 1 means position < size. With 5 players, position 4 returns the fifth
        // player and position 5 returns null.
        return players != null && position <= players.size() - 1 ? players.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the seat position.
        return position;
    }

    //绘画用户列表
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are not reused: each call creates a new cell tree.
        LinearLayout linearLayout = new LinearLayout(weakReference.get());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        int width = (int) weakReference.get().getResources().getDimension(R.dimen.activity_room_grid_item_width);
        int height = (int) weakReference.get().getResources().getDimension(R.dimen.activity_room_grid_item_height);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width, height);

        linearLayout.setLayoutParams(linearLayoutParams);

        //没有人的话则显示opacity背景图
        if (position > players.size() - 1) {
            WolfImageView wolfImageView = new WolfImageView(weakReference.get());

            wolfImageView.load(R.drawable.room_head_default);

            // The default image is a square at 70% of the cell width, truncated to int. For
            // example, a 100 px cell gives a 70 px image.
            int widthChild = (int) (width * 0.7);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthChild, widthChild);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            wolfImageView.setLayoutParams(layoutParams);

            RelativeLayout relativeLayout = new RelativeLayout(weakReference.get());
            relativeLayout.addView(wolfImageView);
            // The wrapper is a width-by-width square, the same size as an occupied seat's avatar,
            // so the cells line up.
            linearLayout.addView(relativeLayout, new RelativeLayout.LayoutParams(width, width));
        } else {
            //用户头像显示
            SimpleHeadView simpleHeadView = new SimpleHeadView(weakReference.get());
            // getItem is non-null here because this branch runs only when the position is below
            // the list size.
            simpleHeadView.setAvatar(getItem(position).getAvatar());

            linearLayout.addView(simpleHeadView,
                    new LinearLayout.LayoutParams(width, width));

            //用户姓名显示
            TextView textView = new TextView(weakReference.get());
            // The nickname stays on one line and ends with an ellipsis when it is too long.
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

            textView.setLayoutParams(layoutParams);

            textView.setGravity(4);
            textView.setTextColor(weakReference.get().getResources().getColor(R.color.activity_room_nick));
            textView.setText(String.valueOf(getItem(position).getNickName()));
            linearLayout.addView(textView);
        }
        // The cell's height comes from linearLayoutParams, set on the cell above.
        return linearLayout;
    }
}
