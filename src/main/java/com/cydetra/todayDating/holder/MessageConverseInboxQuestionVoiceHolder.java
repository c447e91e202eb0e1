/*
 * Binds an incoming voice message that also carries answer options. On each bind it shows the send
 * time, makes the content area play the voice, rebuilds one clickable row per available option in
 * bodyAnswer, and gives the player an animated drawable that is stopped as soon as it loads.
 * Clicks come back to onClick: avatar clicks go to the superclass, content clicks go to playVoice,
 * and clicks on option rows go to onOptionSelected. answerSubscription is kept between binds so
 * that each bind can cancel the rows the previous bind was still building.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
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

@HolderLayout(holderResource = R.layout.holder_converse_inbox_question_voice)
public class MessageConverseInboxQuestionVoiceHolder extends MessageConverseHolder {

    @ViewId(id = R.id.bodyAvatar)
    protected SimpleDraweeView bodyAvatar;

    @ViewId(id = R.id.bodyPlayer)
    protected SimpleDraweeView bodyPlayer;

    @ViewId(id = R.id.bodyContent)
    protected ViewGroup bodyContent;

    @ViewId(id = R.id.bodyTime)
    protected TextView bodyTime;

    @ViewId(id = R.id.bodyAnswer)
    protected ViewGroup bodyAnswer;

    /**
     * Holds the option-row pipeline of the latest bind, or null before the first bind that had
     * options; onBindAnswers cancels it before starting a new one.
     */
    protected Subscription answerSubscription;

    public MessageConverseInboxQuestionVoiceHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every click on this item is ignored.
        if (onMessageConverseClickListener != null) {
            switch (v.getId()) {
                case R.id.bodyAvatar:
                    super.onClick(v);
                    break;
                case R.id.bodyContent:
                    // Hands over this holder's player view so the listener can act on it, together
                    // with the current adapter position rather than the position given at bind
                    // time.
                    onMessageConverseClickListener.playVoice(bodyPlayer, getAdapterPosition());
                    break;
                default:
                    // Only option rows reach this branch in the shown code, and onBindAnswers tags
                    // each row with the PropertyOption it was built from.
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
        // The timestamp is converted by DateUtil and shown to the minute, without seconds.
        bodyTime.setText(DateUtil.format(DateUtil.toDate(message.timeStamp), "yyyy-MM-dd HH:mm"));
        bodyContent.setOnClickListener(this);
        // Answers are bound before the early return below, so the option rows still refresh while
        // the player is left alone.
        onBindAnswers(message.questionList);

        // leave the player untouched while its animation is running
        boolean immutable = false;
        // When the view has no controller yet, the running check is skipped and a new player is
        // set up.
        if (bodyPlayer.getController() != null) {
            Animatable playerAnimate = bodyPlayer.getController().getAnimatable();
            if (playerAnimate != null && playerAnimate.isRunning()) {
                immutable = true;
            }
        }
        if (immutable) return;

        // Passing the old controller lets Fresco reuse it for the new request instead of
        // allocating another one.
        bodyPlayer.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithResourceId(R.drawable.animated_voice_playing)
                        .build())
                .setOldController(bodyPlayer.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        // show the player still until it is clicked
                        if (anim != null) anim.stop();
                    }
                })
                .build());
    }

    /**
     * Options are built anew on each bind, so a recycled holder shows its current message's rows.
     */
    protected void onBindAnswers(List<PropertyOption> questions) {
        // A null list counts as empty, so both cases clear the rows and stop after the cancel.
        int len = questions == null ? 0 : questions.size();
        // A recycled holder drops the rows of its last message, and any still on their way.
        if (answerSubscription != null) answerSubscription.unsubscribe();
        bodyAnswer.removeAllViews();
        if (len == 0) return;
        // Each option gets its position in the full list before filtering, so the numbering
        // follows the original list. For example, if the middle option of three is unavailable,
        // the rows show 1 and 3. This writes into the model objects themselves.
        for (int index = 0; index < len; index++) {
            questions.get(index).index = index;
        }
        answerSubscription = Observable.from(questions)
                .filter(new Func1<PropertyOption, Boolean>() {
                    @Override
                    public Boolean call(PropertyOption option) {
                        return PropertyOption.available(option);
                    }
                })
                .map(new Func1<PropertyOption, UserRegisterQuestionBodyHolder>() {
                    @Override
                    public UserRegisterQuestionBodyHolder call(PropertyOption option) {
                        // The row is inflated with the application context and no parent, and
                        // addView supplies the layout params later.
                        View view = LayoutInflater.from(GlSysApp.getInstance()).inflate(R.layout.holder_user_register_question_body, null);
                        view.setTag(option);
                        UserRegisterQuestionBodyHolder holder = new UserRegisterQuestionBodyHolder(view);
                        // The row is numbered index + 1 so the first option shows 1; no
                        // neighbouring messages are passed.
                        holder.onBind(GlSysApp.getInstance(), option.index + 1, option, null, null);
                        return holder;
                    }
                })
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Action1<UserRegisterQuestionBodyHolder>() {
                           @Override
                           public void call(UserRegisterQuestionBodyHolder holder) {
                               View view = holder.itemView;
                               // Clicks on every row land in this holder's onClick and fall
                               // through to the option branch.
                               view.setOnClickListener(MessageConverseInboxQuestionVoiceHolder.this);
                               // Each row fills the width and wraps its height, and rows are
                               // appended in the order they are emitted.
                               bodyAnswer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                           }
                       },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // An error is only printed; rows that were already added stay, and
                                // the remaining options get no row.
                                throwable.printStackTrace();
                            }
                        });
    }

}
