/*
 * Builds one agenda holding one session from the generated GraphQL fragment classes. It binds that
 * session into an AgendaSessionViewHolder created on a bare FrameLayout parent. The test then
 * checks that the row shows the title, the start time, and the room joined to the duration.
 */
package me.quaritix.peploevents.viewholders;

import android.widget.FrameLayout;

import java.util.Collections;

import me.quaritix.peploevents.fragment.AgendaFields;
import me.quaritix.peploevents.fragment.AgendaSessionFields;
import me.quaritix.peploevents.fragment.RoomFields;
import me.quaritix.peploevents.models.ModelAgenda;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static me.quaritix.peploevents.TestSupport.withText;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AgendaSessionViewHolderTest {

    @Test
    public void sessionRowShowsTitleTimeRoomAndDuration() {
        AgendaSessionFields.Room room = new AgendaSessionFields.Room("Room",
                new AgendaSessionFields.Room.Fragments(new RoomFields("Room", "r1", "Hall A", "#FF0000", null)));
        // Hall A and 45 min are the values expected below to appear joined as "Hall A - 45 min".
        AgendaSessionFields session = new AgendaSessionFields("Session", "s1", "Opening talk", "2018-05-02T09:00:00Z",
                "09:00", "45 min", null, null, room, null, false);
        ModelAgenda agenda = new ModelAgenda(new AgendaFields("Agenda", "2018-05-02T09:00:00Z", "09:00",
                Collections.singletonList(new AgendaFields.Session("Session", new AgendaFields.Session.Fragments(session)))));

        AgendaSessionViewHolder holder = new AgendaSessionViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        // The boolean arguments are true, true and false, and the test covers only that
        // combination.
        holder.bind(new AgendaSessionViewHolder.AgendaSession(agenda, agenda.getSessions().get(0), true), true, false);

        assertNotNull(withText(holder.getView(), "Opening talk"));
        assertNotNull(withText(holder.getView(), "09:00"));
        // The room name and the duration are expected in a single text, joined by " - ".
        assertNotNull(withText(holder.getView(), "Hall A - 45 min"));
    }
}
