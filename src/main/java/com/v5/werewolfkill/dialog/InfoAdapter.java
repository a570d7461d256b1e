/*
 * Fills a ListView with one row per vote target, using a map from a voted seat number to the seats
 * that voted for it. The constructor copies the map's entries into a list, so the row order is the
 * HashMap's iteration order. getView inflates a new row or reuses an old one, puts the bracketed
 * target in one text view and puts the voters, three per line, in another.
 */
package com.v5.werewolfkill.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.LogicConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoAdapter extends BaseAdapter {
    /**
     * Indexed snapshot of the map's entries; an entry's index in this list is its row position.
     */
    private List<Map.Entry<Integer, List<Integer>>> list;
    /**
     * Held weakly so that the adapter on its own does not keep the context reachable.
     */
    private WeakReference<Context> weakReference;

    public InfoAdapter(Context context, HashMap<Integer, List<Integer>> voteInfo) {
        weakReference = new WeakReference<>(context);
        list = new ArrayList<>(voteInfo.entrySet());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Map.Entry<Integer, List<Integer>> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled: a new row stores its text views in its tag, so a reused row skips the
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(weakReference.get()).inflate(R.layout.dialog_words_info_item, null, false);
            viewHolder = new ViewHolder();
            viewHolder.votersTv = (TextView) convertView.findViewById(R.id.votersTv);
            viewHolder.arrowTv = (TextView) convertView.findViewById(R.id.arrowTv);
            viewHolder.votedTv = (TextView) convertView.findViewById(R.id.votedTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //不是合法座位号的 key 显示为弃票
        int voted = getItem(position).getKey();
        viewHolder.votedTv.setText(LogicConfig.seqCheck(voted) ? SeqWrap.numberWrap(voted) : "弃");
        viewHolder.votersTv.setText(generate(getItem(position).getValue()));
        return convertView;
    }

    /**
     * For voters [1, 2, 3, 4] this returns "[1] [2] [3] ", then a newline, then "[4] ". A newline
     * follows every third voter unless that voter is the last, so exactly three voters give a
     * single line.
     */
    String generate(List<Integer> voters) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < voters.size(); i++) {
            stringBuffer.append(SeqWrap.numberWrap(voters.get(i)) + " ");
            if ((i + 1) % 3 == 0 && i < voters.size() - 1) {
                stringBuffer.append("\n");
            }
        }
        return stringBuffer.toString();
    }

    class ViewHolder {
        TextView votersTv;
        TextView votedTv;
        TextView arrowTv;
    }
}
