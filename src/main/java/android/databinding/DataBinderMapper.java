/*
 * Turns layout ids and view tags into data-binding objects, and binding ids into property names.
 * getLayoutId maps a tag such as "layout/item_quiz_0" to a layout resource id, returning 0 when
 * nothing matches. getDataBinder maps such an id to the matching binding class's static bind call
 * on the given view. Because both methods cover the same layouts, getLayoutId's result can be
 * passed straight to getDataBinder. convertBrIdToString is separate: it treats a binding id as an
 * index into a fixed string table. None of these calls reads or writes instance state, so they can
 * be made in any order.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;

  /**
   * Holds no fields, so every instance behaves the same and one can be shared freely.
   */
  public DataBinderMapper() {
  }

  /**
   * Binds an already inflated view to the binding class that belongs to layoutId, passing
   * bindingComponent through unchanged. The result is a ViewDataBinding subtype specific to that
   * layout, so callers that need its typed fields must cast it. Any id not listed below returns
   * null, so callers must check for null before using the result.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java only accepts constant expressions as case labels, so each layout id must be a
    // compile-time constant for this switch to compile. Adding a layout means adding a case here
    // and a matching tag case in getLayoutId; otherwise one of the two lookups silently falls
    // through to its default result.
    switch(layoutId) {
                // The id comes from one package's resource class, while the binding class lives in
                // another package. Each case pairs a layout with the binding class of the same
                // name, so a renamed layout must be renamed in both places.
                case  me.quaritix.crifam.R.layout.fragment_about: {
          return me.quaritix.peploevents.databinding.FragmentAboutBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.fragment_access: {
          return me.quaritix.peploevents.databinding.FragmentAccessBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.fragment_agenda_list: {
          return me.quaritix.peploevents.databinding.FragmentAgendaListBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.fragment_attachment_list: {
          return me.quaritix.peploevents.databinding.FragmentAttachmentListBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.fragment_badge_list: {
          return me.quaritix.peploevents.databinding.FragmentBadgeListBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.fragment_forgot_password: {
          return me.quaritix.peploevents.databinding.FragmentForgotPasswordBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.fragment_notification_list: {
          return me.quaritix.peploevents.databinding.FragmentNotificationListBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.fragment_quiz_list: {
          return me.quaritix.peploevents.databinding.FragmentQuizListBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.fragment_ranking: {
          return me.quaritix.peploevents.databinding.FragmentRankingBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.fragment_session_detail: {
          return me.quaritix.peploevents.databinding.FragmentSessionDetailBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.fragment_sign_in: {
          return me.quaritix.peploevents.databinding.FragmentSignInBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.fragment_sign_up: {
          return me.quaritix.peploevents.databinding.FragmentSignUpBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.fragment_speaker_detail: {
          return me.quaritix.peploevents.databinding.FragmentSpeakerDetailBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.fragment_test: {
          return me.quaritix.peploevents.databinding.FragmentTestBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.fragment_webview: {
          return me.quaritix.peploevents.databinding.FragmentWebviewBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.item_agenda_session: {
          return me.quaritix.peploevents.databinding.ItemAgendaSessionBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.item_attachment: {
          return me.quaritix.peploevents.databinding.ItemAttachmentBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.item_badge: {
          return me.quaritix.peploevents.databinding.ItemBadgeBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.item_faq: {
          return me.quaritix.peploevents.databinding.ItemFaqBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.item_infographic_line: {
          return me.quaritix.peploevents.databinding.ItemInfographicLineBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.item_my_score: {
          return me.quaritix.peploevents.databinding.ItemMyScoreBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.item_notification: {
          return me.quaritix.peploevents.databinding.ItemNotificationBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.item_quiz: {
          return me.quaritix.peploevents.databinding.ItemQuizBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.item_session_detail_attachment: {
          return me.quaritix.peploevents.databinding.ItemSessionDetailAttachmentBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.item_session_detail_speaker: {
          return me.quaritix.peploevents.databinding.ItemSessionDetailSpeakerBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.item_speaker_detail_link: {
          return me.quaritix.peploevents.databinding.ItemSpeakerDetailLinkBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.item_user_score: {
          return me.quaritix.peploevents.databinding.ItemUserScoreBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.layout_attachment: {
          return me.quaritix.peploevents.databinding.LayoutAttachmentBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.layout_horizontal_separator: {
          return me.quaritix.peploevents.databinding.LayoutHorizontalSeparatorBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.layout_infographic: {
          return me.quaritix.peploevents.databinding.LayoutInfographicBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.layout_infographic_lane: {
          return me.quaritix.peploevents.databinding.LayoutInfographicLaneBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.layout_infographic_line: {
          return me.quaritix.peploevents.databinding.LayoutInfographicLineBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.layout_progress: {
          return me.quaritix.peploevents.databinding.LayoutProgressBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.layout_quiz_list_header: {
          return me.quaritix.peploevents.databinding.LayoutQuizListHeaderBinding.bind(view, bindingComponent);
        }
                case  me.quaritix.crifam.R.layout.layout_vertical_separator: {
          return me.quaritix.peploevents.databinding.LayoutVerticalSeparatorBinding.bind(view, bindingComponent);
        }
      }
    // Unlisted ids end up here, including the 0 that getLayoutId returns for unknown tags. Android
    // never hands out 0 as a resource id, so that 0 always produces null rather than a wrong
    // binding.
    return null;
  }

  /**
   * Returns null for every argument, so a caller that binds from several root views gets no
   * binding from this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }

  /**
   * Resolves a view tag to its layout resource id. A null tag returns 0 immediately, which also
   * keeps tag.hashCode() below from throwing on null.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The switch on the hash jumps to at most one candidate case, and the equals check in that
    // case confirms the match. Distinct strings can share a hash code, so the equals check is what
    // keeps a colliding tag from being taken for a listed one. For example,
    // "layout/fragment_about_0" hashes to 1771501908, enters the first case, passes equals and
    // returns the fragment_about id.
    final int code = tag.hashCode();
    switch(code) {
      case 1771501908: {
        // Only the exact tag matches, suffix included. "layout/fragment_about" without "_0" hashes
        // differently, finds no case and gets 0.
        if(tag.equals("layout/fragment_about_0")) {
          return me.quaritix.crifam.R.layout.fragment_about;
        }
        // A hash match whose text differs breaks out of the switch instead of trying other cases.
        // Since each hash has only one case, no other case could match that tag anyway.
        break;
      }
      case -388847233: {
        if(tag.equals("layout/fragment_access_0")) {
          return me.quaritix.crifam.R.layout.fragment_access;
        }
        break;
      }
      case 1406413112: {
        if(tag.equals("layout/fragment_agenda_list_0")) {
          return me.quaritix.crifam.R.layout.fragment_agenda_list;
        }
        break;
      }
      case -1671300799: {
        if(tag.equals("layout/fragment_attachment_list_0")) {
          return me.quaritix.crifam.R.layout.fragment_attachment_list;
        }
        break;
      }
      case -934703787: {
        if(tag.equals("layout/fragment_badge_list_0")) {
          return me.quaritix.crifam.R.layout.fragment_badge_list;
        }
        break;
      }
      case -1976631298: {
        if(tag.equals("layout/fragment_forgot_password_0")) {
          return me.quaritix.crifam.R.layout.fragment_forgot_password;
        }
        break;
      }
      case 661445369: {
        if(tag.equals("layout/fragment_notification_list_0")) {
          return me.quaritix.crifam.R.layout.fragment_notification_list;
        }
        break;
      }
      case 675376207: {
        if(tag.equals("layout/fragment_quiz_list_0")) {
          return me.quaritix.crifam.R.layout.fragment_quiz_list;
        }
        break;
      }
      case -1981931971: {
        if(tag.equals("layout/fragment_ranking_0")) {
          return me.quaritix.crifam.R.layout.fragment_ranking;
        }
        break;
      }
      case -1850985803: {
        if(tag.equals("layout/fragment_session_detail_0")) {
          return me.quaritix.crifam.R.layout.fragment_session_detail;
        }
        break;
      }
      case -277886802: {
        if(tag.equals("layout/fragment_sign_in_0")) {
          return me.quaritix.crifam.R.layout.fragment_sign_in;
        }
        break;
      }
      case -277527388: {
        if(tag.equals("layout/fragment_sign_up_0")) {
          return me.quaritix.crifam.R.layout.fragment_sign_up;
        }
        break;
      }
      case 1583111020: {
        if(tag.equals("layout/fragment_speaker_detail_0")) {
          return me.quaritix.crifam.R.layout.fragment_speaker_detail;
        }
        break;
      }
      case -781486163: {
        if(tag.equals("layout/fragment_test_0")) {
          return me.quaritix.crifam.R.layout.fragment_test;
        }
        break;
      }
      // Hash values must stay paired with their exact strings. Changing a tag's text without
      // recomputing its String.hashCode value means the case is never reached, and the tag
      // resolves to 0.
      case -1498437312: {
        if(tag.equals("layout/fragment_webview_0")) {
          return me.quaritix.crifam.R.layout.fragment_webview;
        }
        break;
      }
      case 1402989275: {
        if(tag.equals("layout/item_agenda_session_0")) {
          return me.quaritix.crifam.R.layout.item_agenda_session;
        }
        break;
      }
      case -1244121573: {
        if(tag.equals("layout/item_attachment_0")) {
          return me.quaritix.crifam.R.layout.item_attachment;
        }
        break;
      }
      case -83176403: {
        if(tag.equals("layout/item_badge_0")) {
          return me.quaritix.crifam.R.layout.item_badge;
        }
        break;
      }
      case 1192445216: {
        if(tag.equals("layout/item_faq_0")) {
          return me.quaritix.crifam.R.layout.item_faq;
        }
        break;
      }
      case -894071599: {
        if(tag.equals("layout/item_infographic_line_0")) {
          return me.quaritix.crifam.R.layout.item_infographic_line;
        }
        break;
      }
      case -407397897: {
        if(tag.equals("layout/item_my_score_0")) {
          return me.quaritix.crifam.R.layout.item_my_score;
        }
        break;
      }
      case -1344066013: {
        if(tag.equals("layout/item_notification_0")) {
          return me.quaritix.crifam.R.layout.item_notification;
        }
        break;
      }
      case -1355723763: {
        if(tag.equals("layout/item_quiz_0")) {
          return me.quaritix.crifam.R.layout.item_quiz;
        }
        break;
      }
      case 657813810: {
        if(tag.equals("layout/item_session_detail_attachment_0")) {
          return me.quaritix.crifam.R.layout.item_session_detail_attachment;
        }
        break;
      }
      case 2021942162: {
        if(tag.equals("layout/item_session_detail_speaker_0")) {
          return me.quaritix.crifam.R.layout.item_session_detail_speaker;
        }
        break;
      }
      case 1673711218: {
        if(tag.equals("layout/item_speaker_detail_link_0")) {
          return me.quaritix.crifam.R.layout.item_speaker_detail_link;
        }
        break;
      }
      case -655355050: {
        if(tag.equals("layout/item_user_score_0")) {
          return me.quaritix.crifam.R.layout.item_user_score;
        }
        break;
      }
      case -1577375580: {
        if(tag.equals("layout/layout_attachment_0")) {
          return me.quaritix.crifam.R.layout.layout_attachment;
        }
        break;
      }
      case -1275942325: {
        if(tag.equals("layout/layout_horizontal_separator_0")) {
          return me.quaritix.crifam.R.layout.layout_horizontal_separator;
        }
        break;
      }
      case 307836187: {
        if(tag.equals("layout/layout_infographic_0")) {
          return me.quaritix.crifam.R.layout.layout_infographic;
        }
        break;
      }
      case -2011170670: {
        if(tag.equals("layout/layout_infographic_lane_0")) {
          return me.quaritix.crifam.R.layout.layout_infographic_lane;
        }
        break;
      }
      case -2003782502: {
        if(tag.equals("layout/layout_infographic_line_0")) {
          return me.quaritix.crifam.R.layout.layout_infographic_line;
        }
        break;
      }
      case 1193892654: {
        if(tag.equals("layout/layout_progress_0")) {
          return me.quaritix.crifam.R.layout.layout_progress;
        }
        break;
      }
      case -1818009179: {
        if(tag.equals("layout/layout_quiz_list_header_0")) {
          return me.quaritix.crifam.R.layout.layout_quiz_list_header;
        }
        break;
      }
      case 1538981533: {
        if(tag.equals("layout/layout_vertical_separator_0")) {
          return me.quaritix.crifam.R.layout.layout_vertical_separator;
        }
        break;
      }
    }
    // Reached for any tag that is not one of the listed strings, for example "layout/unknown_0".
    // The 0 signals "no layout", and getDataBinder turns it into null.
    return 0;
  }

  /**
   * Translates a binding id into its property name by using the id directly as an array index. The
   * range check comes first, so out-of-range ids return null instead of throwing
   * ArrayIndexOutOfBoundsException. With the current table, id 0 gives "_all", id 16 gives
   * "userDetails", and both 17 and -1 give null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

    /**
     * A nested holder for the name table. Java initialises the nested class, and so builds the
     * array, only when sKeys is first read, which happens inside convertBrIdToString. Each entry's
     * position is its id, so inserting, removing or reordering entries shifts every later id and
     * makes existing ids resolve to different names.
     */
    private static class InnerBrLookup {
        /**
         * "_all" sits at index 0, and the remaining names follow in alphabetical order. A new name
         * placed by that order changes the ids of all names after it, so any stored ids must be
         * updated together with this table.
         */
        static String[] sKeys = new String[] {
            "_all"
            ,"attachment"
            ,"bottomSeparatorHidden"
            ,"color"
            ,"event"
            ,"firstItem"
            ,"handler"
            ,"hidden"
            ,"invisible"
            ,"inviteId"
            ,"item"
            ,"lastItem"
            ,"session"
            ,"sessionDetailsFetched"
            ,"speaker"
            ,"title"
            ,"userDetails"};
    }
}
