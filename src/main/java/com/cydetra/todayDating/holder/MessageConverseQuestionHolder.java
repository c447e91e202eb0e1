/*
 * Binds a text question with its answer options. Each bind shows the send time and the question
 * text, then rebuilds bodyAnswer with one clickable row per available option through an Rx
 * pipeline. Each row is tagged with its option, so a click on the row reports that option to the
 * listener, while avatar clicks go to the superclass. answerSubscription is carried across binds
 * so that a rebind cancels the rows still being built for the previous message.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.model.Message;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.util.DateUtil;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

@HolderLayout(holderResource = R.layout.holder_converse_question)
public class MessageConverseQuestionHolder extends MessageConverseHolder {

    @ViewId(id = R.id.bodyAvatar)
    protected SimpleDraweeView bodyAvatar;

    @ViewId(id = R.id.bodyContent)
    protected TextView bodyContent;

    @ViewId(id = R.id.bodyTime)
    protected TextView bodyTime;

    @ViewId(id = R.id.bodyAnswer)
    protected ViewGroup bodyAnswer;

    /**
     * Subscription of the latest option pipeline, or null before the first bind that had options;
     * it is cancelled at the start of every onBindAnswers.
     */
    protected Subscription answerSubscription;

    public MessageConverseQuestionHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored entirely while no listener is set.
        if (onMessageConverseClickListener != null) {
            switch (v.getId()) {
                case R.id.bodyAvatar:
                    super.onClick(v);
                    break;
                default:
                    // The tag is set on each row in onBindAnswers, so it is the option that row
                    // shows.
                    PropertyOption option = (PropertyOption) v.getTag();
                    getAdapterPosition();
                    onMessageConverseClickListener.onOptionSelected(option);
                    break;
            }
        }
    }

    @Override
    public void onBind(Context context, int position, Message message, Message lastMessage, Message nextMessage) {
        super.onBind(context, position, message, lastMessage, nextMessage);
        // The timestamp is shown to the minute through DateUtil.
        bodyTime.setText(DateUtil.format(DateUtil.toDate(message.timeStamp), "yyyy-MM-dd HH:mm"));
        bodyContent.setText(message.detail);

        // The rows are rebuilt on every bind, even when the question is unchanged.
        onBindAnswers(message.questionList);
    }

    /**
     * Rebuilds the options on each bind, so a recycled holder shows its current question's.
     */
    protected void onBindAnswers(List<PropertyOption> questions) {
        // A null list is treated as having zero options.
        int len = questions == null ? 0 : questions.size();
        // A recycled holder drops the rows of its last message, and any still on their way.
        if (answerSubscription != null) answerSubscription.unsubscribe();
        bodyAnswer.removeAllViews();
        // After the clear, a question without options shows an empty answer area.
        if (len == 0) return;
        // Indices are assigned over the whole list before filtering, so the numbers keep gaps for
        // unavailable options. For example, options A, B and C with B unavailable show as 1 and 3.
        // The index is written into the model objects.
        for (int index = 0; index < len; index++) {
            questions.get(index).index = index;
        }
        answerSubscription = Observable.from(questions)
                .filter(new Func1<PropertyOption, Boolean>() {
                    @Override
                    public Boolean call(PropertyOption option) {
                        // Only options accepted by PropertyOption.available become rows.
                        return PropertyOption.available(option);
                    }
                })
                .map(new Func1<PropertyOption, UserRegisterQuestionBodyHolder>() {
                    @Override
                    public UserRegisterQuestionBodyHolder call(PropertyOption option) {
                        // The row is inflated with the application context and a null parent, and
                        // its layout params come from addView.
                        View view = LayoutInflater.from(GlSysApp.getInstance()).inflate(R.layout.holder_user_register_question_body, null);
                        view.setTag(option);
                        UserRegisterQuestionBodyHolder holder = new UserRegisterQuestionBodyHolder(view);
                        // The row's position argument is index + 1, so numbering starts at 1.
                        holder.onBind(GlSysApp.getInstance(), option.index + 1, option, null, null);
                        return holder;
                    }
                })
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Action1<UserRegisterQuestionBodyHolder>() {
                           @Override
                           public void call(UserRegisterQuestionBodyHolder holder) {
                               View view = holder.itemView;
                               // Every row routes its clicks back to this holder, where they reach
                               // the default branch.
                               view.setOnClickListener(MessageConverseQuestionHolder.this);
                               // Rows are full width and wrap their height, and they are appended
                               // in emission order.
                               bodyAnswer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                           }
                       },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // A failure is only printed, and the rows added before it remain.
                                throwable.printStackTrace();
                            }
                        });
    }
}
