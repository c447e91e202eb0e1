/*
 * Shows one registration question as a sectioned list. Position 0 is the question header. Each
 * later position is one answer option, taken from the question by index. Setting a new question
 * swaps all the content. The count is the option count plus one, or 0 while no question is set, so
 * nothing is bound then.
 */
package com.cydetra.todayDating.adapter;

import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.holder.UserRegisterQuestionBodyHolder;
import com.cydetra.todayDating.holder.UserRegisterQuestionHeaderHolder;
import com.cydetra.todayDating.model.UserQuestion;

/**
 * One registration question: the question as header, then one row per answer option.
 */
public final class QuestionAdapter extends SectionedAdapter {

    protected UserQuestion question;

    public QuestionAdapter() {
        this.hasHeader = true;
    }

    public final void setQuestion(UserQuestion question) {
        // The adapter is not notified here; the caller refreshes the list after switching
        // questions.
        this.question = question;
    }

    public final UserQuestion getCurrentQuestion() {
        return question;
    }

    @Override
    public final int getItemCount() {
        // For a question with 4 options this gives 5: the header at 0 and the options at 1 to 4.
        return this.question == null ? 0 : this.question.getQuestionLength() + 1;
    }

    @Override
    protected final HeaderHolder createHeaderHolder(ViewGroup parent) {
        return (UserRegisterQuestionHeaderHolder) super.injectChildHolder(UserRegisterQuestionHeaderHolder.class, parent);
    }

    @Override
    protected final BodyHolder createBodyHolder(ViewGroup parent, int viewType) {
        return (UserRegisterQuestionBodyHolder) super.injectChildHolder(UserRegisterQuestionBodyHolder.class, parent);
    }

    /**
     * Option rows are offset by the header, so position 1 shows option 0.
     */
    @Override
    public final void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof UserRegisterQuestionHeaderHolder) {
            ((UserRegisterQuestionHeaderHolder) holder).onBind(GlSysApp.getInstance(), position, this.question, null, null);
        } else if (holder instanceof UserRegisterQuestionBodyHolder) {
            ((UserRegisterQuestionBodyHolder) holder).onBind(GlSysApp.getInstance(), position, this.question.getQuestionItem(position - 1), null, null);
        }
    }
}
