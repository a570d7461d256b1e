/*
 * Maps roles and seat numbers to drawable resource ids. cardResId looks roles up in a map that the
 * static block fills once. gameRoleResId and roleResId pick by switch, and a null role gives
 * role_person in both. seqResId indexes a 12-by-3 table by seat and NumberState, and nothing
 * changes after the class is set up.
 */
package com.v5.werewolfkill.gameUi;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Role;

import java.util.HashMap;

public class UiStyle {

    /**
     * number is the column index into SEQ_ARRAY: COMMON 0 for the default image, KILL 1, PROPHET
     * 2.
     */
    public static enum NumberState {
        COMMON(0), KILL(1), PROPHET(2);
        private int number;

        NumberState(int i) {
            number = i;
        }
    }

    /**
     * Has entries for six roles only.
     */
    private static HashMap<Role, Integer> cardMap = new HashMap<>();

    static {
        cardMap.put(Role.CIVILIANS, R.drawable.card_people);
        cardMap.put(Role.WEREWOLF, R.drawable.card_wolf);
        cardMap.put(Role.WITCH, R.drawable.card_witch);
        cardMap.put(Role.PROPHET, R.drawable.card_prophet);
        cardMap.put(Role.HUNTER, R.drawable.card_hunter);
        cardMap.put(Role.GUARD, R.drawable.card_guard);
    }

    /**
     * The map lookup is unboxed to int, so a role without an entry, such as GOODPERSON or null,
     * throws NullPointerException.
     */
    public static int cardResId(Role role) {
        return cardMap.get(role);
    }

    /**
     * GOODPERSON gives role_good and WEREWOLF gives role_bad; with no default case, every other
     * role returns 0.
     */
    public static int gameRoleResId(Role role) {
        int res = 0;
        if (role == null) {
            res = R.drawable.role_person;
            return res;
        }
        switch (role) {
            case GOODPERSON:
                res = R.drawable.role_good;
                break;
            case WEREWOLF:
                res = R.drawable.role_bad;
                break;
        }
        return res;
    }

    /**
     * A null role and CIVILIANS both give role_person; any role not listed falls to role_people.
     */
    public static int roleResId(Role role) {
        int res = 0;
        if (role == null) {
            res = R.drawable.role_person;
            return res;
        }
        switch (role) {
            case WEREWOLF:
                res = R.drawable.role_wolf;
                break;
            case GOODPERSON:
                res = R.drawable.role_good;
                break;
            case PROPHET:
                res = R.drawable.role_prophet;
                break;
            case WITCH:
                res = R.drawable.role_witch;
                break;
            case HUNTER:
                res = R.drawable.role_hunter;
                break;
            case GUARD:
                res = R.drawable.role_guard;
                break;
            case CIVILIANS:
                res = R.drawable.role_person;
                break;
            default:
                res = R.drawable.role_people;
                break;
        }
        return res;
    }

    /**
     * Rows are seats 1 to 12 at index seq - 1, and columns follow NumberState.number; seat 5 with
     * KILL reads SEQ_ARRAY[4][1], which is kill5.
     */
    private static int[][] SEQ_ARRAY = new int[][]{
            {R.drawable.default1,
                    R.drawable.kill1,
                    R.drawable.prophet1},
            {R.drawable.default2,
                    R.drawable.kill2,
                    R.drawable.prophet2},
            {R.drawable.default3,
                    R.drawable.kill3,
                    R.drawable.prophet3},
            {R.drawable.default4,
                    R.drawable.kill4,
                    R.drawable.prophet4},
            {R.drawable.default5,
                    R.drawable.kill5,
                    R.drawable.prophet5},
            {R.drawable.default6,
                    R.drawable.kill6,
                    R.drawable.prophet6},
            {R.drawable.default7,
                    R.drawable.kill7,
                    R.drawable.prophet7},
            {R.drawable.default8,
                    R.drawable.kill8,
                    R.drawable.prophet8},
            {R.drawable.default9,
                    R.drawable.kill9,
                    R.drawable.prophet9},
            {R.drawable.default10,
                    R.drawable.kill10,
                    R.drawable.prophet10},
            {R.drawable.default11,
                    R.drawable.kill11,
                    R.drawable.prophet11},
            {R.drawable.default12,
                    R.drawable.kill12,
                    R.drawable.prophet12}};


    /**
     * @param seq   从1开始
     * @param state 从0开始
     */
    public static int seqResId(int seq, NumberState state) {
        // A seat outside 1 to 12 logs a stack trace and falls back to seat 1 instead of failing.
        // For example, seq = 13 reads row 0.
        if (seq < 1 || seq > 12) {
            // The exception is thrown and caught at once only to print the current call stack,
            // which shows the caller that passed the bad seat.
            try {
                throw new Exception();
            } catch (Exception e) {
                e.printStackTrace();
                // Low values such as 0 or -3 also end up on row 0.
                seq = 1;
            }
        }
        // A null state throws a NullPointerException here.
        return SEQ_ARRAY[seq - 1][state.number];
    }
}
