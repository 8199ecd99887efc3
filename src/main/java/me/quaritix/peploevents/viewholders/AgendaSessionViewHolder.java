/*
 * Binds an agenda entry into the item_agenda_session row and formats its room-and-duration text.
 * The adapter wraps an agenda, a session and a show-start flag in AgendaSession, and updateView
 * hands that wrapper plus the first/last flags to binding variables 10, 5 and 11. Any layout that
 * sets the "room" and "duration" attributes together is rendered through setRoomAndDuration.
 */
package me.quaritix.peploevents.viewholders;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.ModelAgenda;
import me.quaritix.peploevents.models.ModelRoom;
import me.quaritix.peploevents.models.ModelSession;

public class AgendaSessionViewHolder extends BaseViewHolder<AgendaSessionViewHolder.AgendaSession> {

    public AgendaSessionViewHolder(ViewGroup parent) {
        super(ViewHolderUtils.inflateView(parent, R.layout.item_agenda_session));
    }

    @Override
    public void updateView(AgendaSession item, boolean isFirstItem, boolean isLastItem) {
        getDataBinding().setVariable(10, item);
        getDataBinding().setVariable(5, isFirstItem);
        getDataBinding().setVariable(11, isLastItem);
    }

    /**
     * Builds "room - duration" with only the room name tinted in the room's colour. For example,
     * room "Hall A" with colour "#FF0000" and duration "45 min" gives "Hall A - 45 min", with
     * characters 0 to 6 red. A null room shows the duration alone. Color.parseColor throws
     * IllegalArgumentException if the colour string cannot be parsed.
     */
    @BindingAdapter(value = {"room", "duration"})
    public static void setRoomAndDuration(TextView textView, ModelRoom room, String duration) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (room != null) {
            String roomName = room.getName();
            int roomColor = Color.parseColor(room.getColor());
            spannableStringBuilder.append(roomName);
            spannableStringBuilder.append(" - ");
            // The span ends at the name, so the " - " separator and the duration keep the default
            // colour; EXCLUSIVE_EXCLUSIVE stops text appended at either edge from inheriting it.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(roomColor), 0, roomName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableStringBuilder.append(duration);
        // The SPANNABLE buffer type keeps the colour span on the displayed text.
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Immutable row model pairing an agenda and a session with a flag for showing the start time.
     */
    public static class AgendaSession {
        private ModelAgenda agenda;
        private ModelSession session;
        private boolean showStartAt;

        public AgendaSession(ModelAgenda agenda, ModelSession session, boolean showStartAt) {
            this.agenda = agenda;
            this.session = session;
            this.showStartAt = showStartAt;
        }

        public ModelAgenda getAgenda() {
            return agenda;
        }

        public ModelSession getSession() {
            return session;
        }

        public boolean isShowStartAt() {
            return showStartAt;
        }
    }
}
