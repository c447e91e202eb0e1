/*
 * Walks a newly registered user through a set of questions in random order, one at a time. start
 * passes the questions as a JSON string; onCreate rebuilds a mutable list, and nextQuestion
 * removes a random entry, shows it and updates the progress title. A tap on an answer row either
 * posts the choice or moves straight to the next question, and running out of questions finishes,
 * which opens the home screen.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cydetra.todayDating.Injector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.QuestionAdapter;
import com.cydetra.todayDating.listener.ItemClickCallback;
import com.cydetra.todayDating.listener.ItemTouchHandler;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.model.UserQuestion;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.util.ArrayUtil;
import com.cydetra.todayDating.util.JsonHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class UserRegisterQuestionActivity extends BaseActivity implements ItemClickCallback {

    public static void start(BaseActivity activity, UserQuestion[] questions) {
        Intent intent = new Intent(activity, UserRegisterQuestionActivity.class);
        // The array is sent as JSON text and no result is requested.
        intent.putExtra("question", JsonHelper.getInstance().toJson(questions));

        activity.startActivity(intent);
    }

    @Injector.ViewId(value = R.id.user_register_question_list)
    protected RecyclerView questionList;

    protected List<UserQuestion> questions;

    protected int totalCount;

    protected QuestionAdapter questionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserQuestion[] array = JsonHelper.getInstance().fromJson(getStringArg("question", (String) null), UserQuestion[].class);

        if(!ArrayUtil.isEmpty(array)) {
            // Copied into an ArrayList because nextQuestion removes entries, which a list from
            // Arrays.asList does not allow.
            questions = new ArrayList<>(Arrays.asList(array));
        }

        if(ArrayUtil.isEmpty(questions)) {
            finish();
            return;
        }

        // Fixed at the start so the title can count progress against the original total.
        totalCount = questions.size();

        setContentWithSwipeBack(R.layout.glv_user_register_question, null);

        questionList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        questionList.setAdapter(questionAdapter = new QuestionAdapter());

        questionList.addOnItemTouchListener(new ItemTouchHandler(this, this));

        nextQuestion();

        hideLoading();
    }

    @Override
    public void finish() {

        // Every call to finish, including the one after the last question, first opens the home
        // screen on the MASTER channel.
        GlHomeActivity.start(this, GlHomeActivity.CHANNEL.MASTER);

        super.finish();
    }

    @Override
    public void onItemClick(View view, int position) {

        // Row 0 is skipped and row n maps to answer n-1, so a tap on row 2 picks
        // getQuestionItem(1).
        if(position != 0) {

            UserQuestion currentQuestion = questionAdapter.getCurrentQuestion();

            PropertyOption propertyOption = currentQuestion == null ? null : currentQuestion.getQuestionItem(position - 1);

            // An unavailable answer or a question without userId just moves on, with no request.
            if(!PropertyOption.available(propertyOption)) {

                nextQuestion();

            } else if(TextUtils.isEmpty(currentQuestion.userId)) {

                nextQuestion();

            } else {

                pShowStateMasker(10);
                // The answer is posted as the question's userId and type plus the option id;
                // UserRegisterQuestionObserver handles the response.
                ApiClient.getUserService().postUserRegisterQuestion(currentQuestion.userId, currentQuestion.type, propertyOption.id)
                        .compose(RxSchedulers.ioMainTransformer()).subscribe(new UserRegisterQuestionObserver(this, this));
            }
        }
    }

    @Override
    public void onItemLongPress(View view, int position) {

    }

    protected final void nextQuestion() {

        if(ArrayUtil.isEmpty(questions)) {
            finish();

            return;
        }

        // Removing the random pick means no question repeats; with 5 questions the first call
        // leaves 4, so the title shows 5 - 4 = 1 of 5.
        int position = new Random().nextInt(questions.size());
        
        UserQuestion userQuestion = questions.remove(position);

        // A null or empty question ends the whole flow rather than being skipped.
        if(userQuestion == null || userQuestion.getQuestionLength() == 0) {

            finish();
        } else {
            questionAdapter.setQuestion(userQuestion);
            questionAdapter.notifyDataSetChanged();
        }

        setToolbarTitle(getString(R.string.user_register_question_title, totalCount - questions.size(), totalCount));
    }
}
