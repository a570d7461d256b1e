/*
 * Maps layout resource ids to their binding classes, and layout tags back to layout ids.
 * getLayoutId turns a root view tag such as "layout/fragment_room_0" into the matching R.layout
 * id. getDataBinder(…, View, int) takes such an id and calls that binding class's static bind with
 * the view and the component. Unknown tags and ids come back as 0 and null rather than throwing.
 * convertBrIdToString looks up binding-field ids in a one-entry key table.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;

  public DataBinderMapper() {
  }

  /**
   * Dispatches on the layout resource id, and each case binds the given root view with the one
   * binding class for that layout. The view is not checked against the layout, so the caller must
   * pass the id that matches the inflated view.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
                case com.v5.werewolfkill.R.layout.activity_check:
                  return com.v5.werewolfkill.databinding.ActivityCheckBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.activity_game:
                  return com.v5.werewolfkill.databinding.ActivityGameBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.activity_login:
                  return com.v5.werewolfkill.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.activity_room:
                  return com.v5.werewolfkill.databinding.ActivityRoomBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.activity_test:
                  return com.v5.werewolfkill.databinding.ActivityTestBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.activity_wolf_main:
                  return com.v5.werewolfkill.databinding.ActivityWolfMainBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.dialog_room_setting:
                  return com.v5.werewolfkill.databinding.DialogRoomSettingBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.fragment_after:
                  return com.v5.werewolfkill.databinding.FragmentAfterBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.fragment_check_exit:
                  return com.v5.werewolfkill.databinding.FragmentCheckExitBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.fragment_dan_mu:
                  return com.v5.werewolfkill.databinding.FragmentDanMuBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.fragment_fupan:
                  return com.v5.werewolfkill.databinding.FragmentFupanBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.fragment_game:
                  return com.v5.werewolfkill.databinding.FragmentGameBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.fragment_input:
                  return com.v5.werewolfkill.databinding.FragmentInputBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.fragment_mvp:
                  return com.v5.werewolfkill.databinding.FragmentMvpBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.fragment_night:
                  return com.v5.werewolfkill.databinding.FragmentNightBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.fragment_notice:
                  return com.v5.werewolfkill.databinding.FragmentNoticeBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.fragment_npunish:
                  return com.v5.werewolfkill.databinding.FragmentNpunishBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.fragment_room:
                  return com.v5.werewolfkill.databinding.FragmentRoomBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.fragment_vote:
                  return com.v5.werewolfkill.databinding.FragmentVoteBinding.bind(view, bindingComponent);
                case com.v5.werewolfkill.R.layout.fragment_words_hint:
                  return com.v5.werewolfkill.databinding.FragmentWordsHintBinding.bind(view, bindingComponent);
    }
    // Reached for any layout id with no case, including 0 from getLayoutId on an unknown tag, so
    // callers get null rather than an exception.
    return null;
  }

  /**
   * Multi-root variant: no layout has a case here, so it returns null for every id and views
   * array.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Resolves a root view tag to a layout id by switching on the tag's String.hashCode and then
   * confirming with equals. A different tag that happens to share a listed hash code therefore
   * falls through to 0 instead of being mapped to the wrong layout.
   */
  int getLayoutId(String tag) {
    // A view without a binding tag has no layout to resolve, and 0 serves as the "not found" id
    // throughout this method.
    if (tag == null) {
      return 0;
    }
    // Hashing first lets the switch jump straight to one candidate case, and that case still
    // compares the full string.
    final int code = tag.hashCode();
    switch(code) {
      case -1836638475: {
        if(tag.equals("layout/fragment_fupan_0")) {
          return com.v5.werewolfkill.R.layout.fragment_fupan;
        }
        // On a hash match whose text differs, break leaves the switch and the method ends at the
        // final return 0.
        break;
      }
      case -1755543985: {
        if(tag.equals("layout/dialog_room_setting_0")) {
          return com.v5.werewolfkill.R.layout.dialog_room_setting;
        }
        break;
      }
      case -1157552371: {
        if(tag.equals("layout/fragment_game_0")) {
          return com.v5.werewolfkill.R.layout.fragment_game;
        }
        break;
      }
      case -966101622: {
        if(tag.equals("layout/fragment_npunish_0")) {
          return com.v5.werewolfkill.R.layout.fragment_npunish;
        }
        break;
      }
      case -952107533: {
        if(tag.equals("layout/fragment_notice_0")) {
          return com.v5.werewolfkill.R.layout.fragment_notice;
        }
        break;
      }
      case -921188175: {
        if(tag.equals("layout/fragment_dan_mu_0")) {
          return com.v5.werewolfkill.R.layout.fragment_dan_mu;
        }
        break;
      }
      case -829635146: {
        if(tag.equals("layout/fragment_room_0")) {
          return com.v5.werewolfkill.R.layout.fragment_room;
        }
        break;
      }
      case -720399560: {
        if(tag.equals("layout/fragment_words_hint_0")) {
          return com.v5.werewolfkill.R.layout.fragment_words_hint;
        }
        break;
      }
      case -714977275: {
        if(tag.equals("layout/fragment_vote_0")) {
          return com.v5.werewolfkill.R.layout.fragment_vote;
        }
        break;
      }
      case -446813010: {
        if(tag.equals("layout/fragment_mvp_0")) {
          return com.v5.werewolfkill.R.layout.fragment_mvp;
        }
        break;
      }
      case -375930672: {
        if(tag.equals("layout/fragment_check_exit_0")) {
          return com.v5.werewolfkill.R.layout.fragment_check_exit;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.v5.werewolfkill.R.layout.activity_login;
        }
        break;
      }
      case 162736590: {
        if(tag.equals("layout/activity_check_0")) {
          return com.v5.werewolfkill.R.layout.activity_check;
        }
        break;
      }
      case 252088686: {
        if(tag.equals("layout/activity_game_0")) {
          return com.v5.werewolfkill.R.layout.activity_game;
        }
        break;
      }
      case 580005911: {
        if(tag.equals("layout/activity_room_0")) {
          return com.v5.werewolfkill.R.layout.activity_room;
        }
        break;
      }
      case 616776479: {
        if(tag.equals("layout/fragment_night_0")) {
          return com.v5.werewolfkill.R.layout.fragment_night;
        }
        break;
      }
      case 626070097: {
        if(tag.equals("layout/fragment_input_0")) {
          return com.v5.werewolfkill.R.layout.fragment_input;
        }
        break;
      }
      case 628154894: {
        if(tag.equals("layout/activity_test_0")) {
          return com.v5.werewolfkill.R.layout.activity_test;
        }
        break;
      }
      case 1890157539: {
        if(tag.equals("layout/fragment_after_0")) {
          return com.v5.werewolfkill.R.layout.fragment_after;
        }
        break;
      }
      case 2058167884: {
        if(tag.equals("layout/activity_wolf_main_0")) {
          return com.v5.werewolfkill.R.layout.activity_wolf_main;
        }
        break;
      }
    }
    // Reached for any non-null tag whose hash or text matches no listed layout. For example,
    // "layout/fragment_room_1" fails every equals check and gives 0.
    return 0;
  }

  /**
   * Converts a binding id to its key name by indexing sKeys, and ids outside 0..length-1 give
   * null. With the single entry, id 0 gives "_all" while id 1 or -1 gives null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Keeping the table in a nested class means it is only initialised when convertBrIdToString
   * first reads sKeys.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"};
  }
}
