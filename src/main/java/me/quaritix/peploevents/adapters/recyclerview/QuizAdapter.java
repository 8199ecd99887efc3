/*
 * Adapter for a quiz list with a text header. The base class holds the list and the header model,
 * and setList also picks the header title from the quizzes' states.
 */
package me.quaritix.peploevents.adapters.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.ModelQuiz;
import me.quaritix.peploevents.viewholders.QuizListHeaderViewHolder;
import me.quaritix.peploevents.viewholders.QuizViewHolder;

public class QuizAdapter extends HeaderBaseAdapter<QuizListHeaderViewHolder, String, QuizViewHolder, ModelQuiz>
{
    /**
     * Used only to load the header title strings.
     */
    private Context mContext;

    public QuizAdapter(Context context)
    {
        mContext = context;
    }

    @Override
    public QuizListHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent)
    {
        return new QuizListHeaderViewHolder(parent);
    }

    @Override
    public QuizViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
    {
        return new QuizViewHolder(parent);
    }

    @Override
    public void setList(List<ModelQuiz> list)
    {
        super.setList(list);
        // A null list still reaches the base class but leaves the header title unchanged. An empty
        // list gets the offline title.
        if (list != null)
        {
            String quizListHeaderViewTitleString;
            if (list.isEmpty())
            {
                quizListHeaderViewTitleString = mContext.getString(R.string.quiz_list_header_offline_title);
            }
            else
            {
                // Each state clears the flag it contradicts. For example, with [CLOSE, OFFLINE],
                // CLOSE clears allOffline and OFFLINE clears allClose, so the open title is used
                // even though no quiz is OPEN.
                boolean allOffline = true;
                boolean allClose = true;
                for (ModelQuiz modelQuiz: list)
                {
                    switch (modelQuiz.getQuizState())
                    {
                        case OFFLINE:
                            allClose = false;
                            break;

                        case CLOSE:
                            allOffline = false;
                            break;

                        case OPEN:
                            allOffline = false;
                            allClose = false;
                            break;
                    }
                }
                // Offline is checked before closed, and the open title is the fallback for any mix
                // of states.
                if (allOffline)
                    quizListHeaderViewTitleString = mContext.getString(R.string.quiz_list_header_offline_title);
                else if (allClose)
                    quizListHeaderViewTitleString = mContext.getString(R.string.quiz_list_header_close_title);
                else
                    quizListHeaderViewTitleString = mContext.getString(R.string.quiz_list_header_open_title);
            }
            setHeaderModel(quizListHeaderViewTitleString);
        }
    }
}
