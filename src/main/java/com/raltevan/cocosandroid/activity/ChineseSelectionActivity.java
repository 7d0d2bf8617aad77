/*
 * Runs a word quiz: it shows a word's translation and four candidate words, and the user taps the
 * one that matches. onCreate binds the views, reads the user id and calls loadWords, which fetches
 * a batch and shows its first word through showWord. A correct tap reports "1", marks the option
 * and switches to the answer view with showResult. A wrong tap reports "2" and leaves the options
 * up. The continue button steps progress through the batch, and after the last word it calls
 * loadWords again, which sends the stored batch number.
 */
package com.raltevan.cocosandroid.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.base.BaseActivity;
import com.raltevan.cocosandroid.bean.AddAppUserWordsByUserIdModel;
import com.raltevan.cocosandroid.bean.CodeInfo;
import lib.vocab.core.data.db.WordStatusDb;
import com.raltevan.cocosandroid.widget.dialog.currency.CommonDialog;

import app.support.util.AppHelper;
import com.google.gson.Gson;
import app.support.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChineseSelectionActivity extends BaseActivity {
    @BindView(R.id.new_reply)
    public TextView newReply;
    @BindView(R.id.phonetic_symbol)
    public TextView phoneticSymbol;
    @BindView(R.id.jieshi)
    public TextView jieshi;
    @BindView(R.id.one_img)
    public ImageView oneImg;
    @BindView(R.id.one_name)
    public TextView oneName;
    @BindView(R.id.two_img)
    public ImageView twoImg;
    @BindView(R.id.two_name)
    public TextView twoName;
    @BindView(R.id.three_img)
    public ImageView threeImg;
    @BindView(R.id.three_name)
    public TextView threeName;
    @BindView(R.id.four_img)
    public ImageView fourImg;
    @BindView(R.id.four_name)
    public TextView fourName;
    @BindView(R.id.include_simple_words)
    public Button includeSimpleWords;
    @BindView(R.id.tips_word)
    public Button tipsWord;
    @BindView(R.id.word_details_name)
    public TextView wordDetailsName;
    @BindView(R.id.wainei)
    public TextView wainei;
    @BindView(R.id.one)
    public RelativeLayout one;
    @BindView(R.id.two)
    public RelativeLayout two;
    @BindView(R.id.three)
    public RelativeLayout three;
    @BindView(R.id.four)
    public RelativeLayout four;
    @BindView(R.id.jixu)
    public Button jixu;
    /**
     * Filled in onCreate from WordStatusDb, with "" as the default. It is sent twice in each
     * answer report.
     */
    public String userId;
    /**
     * Index of the word now on screen; showWord sets it.
     */
    public int currentIndex = 0;
    /**
     * Index of the furthest word reached in the batch. The continue button compares it with
     * words.size() - 1 to decide whether to load the next batch.
     */
    public int progress = 0;
    @BindView(R.id.englist_juzi)
    public TextView englistJuzi;
    @BindView(R.id.englist_chinese)
    public TextView englistChinese;
    @BindView(R.id.fanyiddd)
    public TextView fanyiddd;

    /**
     * Hint step for the current word. 1 means no hint shown, and each tips_word tap increments it;
     * showWord resets it to 1.
     */
    public int tipLevel = 1;
    public int shownTipLevel = 1;
    /**
     * Batch number from the last successful load, sent back on the next load.
     */
    public String batchNum = null;

    /**
     * Sends the answer code for wordId without waiting: onViewClicked passes "1" for a correct
     * pick and "2" for a wrong one. The screen does not depend on the reply.
     */
    public final void reportAnswer(String answer, int wordId) {
        AppUtils.wordApi().sureAnswer(userId, userId, answer, String.valueOf(wordId)).enqueue(new Callback<CodeInfo>() {
            @Override
            public void onResponse(Call<CodeInfo> call, Response<CodeInfo> response) {
                if (response.body() != null) {
                    response.body().getStatus();
                }
            }

            @Override
            public void onFailure(Call<CodeInfo> call, Throwable t) {


            }
        });
    }

    /**
     * Requires words to be loaded, currentIndex to be below words.size(), and that word's option
     * list to have at least four entries; otherwise get throws. Puts the screen in question mode
     * and resets both hint levels to 1.
     */
    public void showWord(int currentIndex) {
        tipLevel = 1;
        shownTipLevel = 1;
        this.currentIndex = currentIndex;
        AppUtils.log(String.valueOf(currentIndex));
        AppUtils.log(new Gson().toJson(words.get(currentIndex)));
        wordDetailsName.setText(words.get(currentIndex).getTranslation());
        phoneticSymbol.setText(words.get(currentIndex).getSoundmark());
        wainei.setText(words.get(currentIndex).getStructure());
        jieshi.setText(words.get(currentIndex).getExplain());
        englistJuzi.setText(words.get(currentIndex).getExample());
        englistChinese.setText(words.get(currentIndex).getExample_translation());

        // Options one to four show list entries 0 to 3 in order; a tap is judged by comparing the
        // entry at the same index with getWord().
        oneName.setText(words.get(currentIndex).getList().get(0).getWord());
        twoName.setText(words.get(currentIndex).getList().get(1).getWord());
        threeName.setText(words.get(currentIndex).getList().get(2).getWord());
        fourName.setText(words.get(currentIndex).getList().get(3).getWord());
        // The answer word is filled in here but stays hidden until showResult.
        fanyiddd.setText(words.get(currentIndex).getWord());
        one.setVisibility(View.VISIBLE);
        two.setVisibility(View.VISIBLE);
        three.setVisibility(View.VISIBLE);
        four.setVisibility(View.VISIBLE);
        // Question mode: the hint and option buttons are shown, while continue, the example
        // sentence and its translation are hidden.
        includeSimpleWords.setVisibility(View.VISIBLE);
        tipsWord.setVisibility(View.VISIBLE);
        jixu.setVisibility(View.GONE);
        englistJuzi.setVisibility(View.GONE);
        englistChinese.setVisibility(View.GONE);

        // Hides the check/cross marks so a mark from the previous word does not carry over.
        oneImg.setVisibility(View.GONE);
        twoImg.setVisibility(View.GONE);
        threeImg.setVisibility(View.GONE);
        fourImg.setVisibility(View.GONE);

        fanyiddd.setVisibility(View.GONE);
        // All three hint rows start hidden; tips_word reveals them one at a time.
        phoneticSymbol.setVisibility(View.GONE);
        wainei.setVisibility(View.GONE);
        jieshi.setVisibility(View.GONE);
    }

    /**
     * Answer mode: the options and hint button are hidden, and the answer, all hints, the examples
     * and the continue button are shown.
     */
    public void showResult() {
        one.setVisibility(View.GONE);
        two.setVisibility(View.GONE);
        three.setVisibility(View.GONE);
        four.setVisibility(View.GONE);
        includeSimpleWords.setVisibility(View.GONE);
        tipsWord.setVisibility(View.GONE);
        jixu.setVisibility(View.VISIBLE);
        englistJuzi.setVisibility(View.VISIBLE);
        englistChinese.setVisibility(View.VISIBLE);
        fanyiddd.setVisibility(View.VISIBLE);
        phoneticSymbol.setVisibility(View.VISIBLE);
        wainei.setVisibility(View.VISIBLE);
        jieshi.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_selection);
        ButterKnife.bind(this);
        // Continue is hidden until the first word is shown.
        jixu.setVisibility(View.GONE);
        userId = (String)WordStatusDb.get(this.mContext, "user_id", "");
        loadWords();
    }

    /**
     * The word list and indices change only when the response status is 200. On any other status
     * or a failure, the current word stays on screen; a failure is also toasted.
     */
    public final void loadWords() {
        // Reads the user id again from WordStatusDb instead of using the field.
        String userId = (String)WordStatusDb.get(this.mContext, "user_id", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", userId);
        // the batch number is only sent once a batch has been loaded
        if (!TextUtils.isEmpty(batchNum)) {
            map.put("piCiNum", batchNum);
        }
        AppUtils.wordApi().addAppUserWordsByUserId(map).enqueue(new Callback<AddAppUserWordsByUserIdModel>() {
            @Override
            public void onResponse(Call<AddAppUserWordsByUserIdModel> call, Response<AddAppUserWordsByUserIdModel> response) {
                AppUtils.log(new Gson().toJson(response.body()));
                if (response.body() != null && response.body().getStatus() == 200) {
                    // Stored so the next call to loadWords sends it as piCiNum.
                    batchNum = String.valueOf(response.body().getData().getPiCiNum());
                    // Both indices return to 0 before the first word of the new batch is shown.
                    currentIndex = 0;
                    progress = 0;
                    words = response.body().getData().getWords();
                    showWord(currentIndex);
                }
            }

            @Override
            public void onFailure(Call<AddAppUserWordsByUserIdModel> call, Throwable t) {
                AppHelper.showToast("加载失败");
            }
        });
    }

    /**
     * Null until the first successful load; until then taps on the quiz do nothing.
     */
    public List<AddAppUserWordsByUserIdModel.DataBean.WordsBean> words;

    @OnClick({R.id.include_simple_words, R.id.tips_word, R.id.one, R.id.two, R.id.three, R.id.four, R.id.jixu})
    public void onViewClicked(View view) {
        if (words == null) return;
        switch (view.getId()) {
            case R.id.include_simple_words:
                // Opens a dialog a quarter of the screen wide, built from dailog_down_section2. It
                // is not pinned to the bottom and closes on an outside tap;
                // IncludeSimpleWordsDialogListener, given this activity, fills in its content.
                CommonDialog dialog = new CommonDialog();
                dialog.layoutId = R.layout.dailog_down_section2;
                dialog.convertListener = new IncludeSimpleWordsDialogListener(this);
                dialog.width = AppUtils.screenWidth(mContext) / 4;
                dialog.outCancelable = true;
                dialog.showBottom = false;
                dialog.show(Objects.requireNonNull(getSupportFragmentManager()));
                break;
            case R.id.tips_word:
                // each tap reveals one more hint: phonetic symbol, structure, then explanation
                if (tipLevel == shownTipLevel) {
                    AppUtils.log(String.valueOf(++tipLevel));
                    if (tipLevel == 2) {
                        phoneticSymbol.setVisibility(View.VISIBLE);
                    } else if (tipLevel == 3) {
                        wainei.setVisibility(View.VISIBLE);
                    } else if (tipLevel == 4) {
                        jieshi.setVisibility(View.VISIBLE);
                    } else {
                        AppHelper.showToast("已无提示");
                    }
                    shownTipLevel = tipLevel;
                }
                break;
            case R.id.one:
                // The mark shows on every tap. Only a correct pick reports "1" and switches to the
                // answer view; a wrong pick gets the cross and reports "2", and the options stay
                // up for another try, with each wrong tap reported again.
                oneImg.setVisibility(View.VISIBLE);
                if (words.get(currentIndex).getWord().equals(words.get(currentIndex).getList().get(0).getWord())) {
                    oneImg.setImageResource(R.drawable.ic_check );
                    reportAnswer("1", words.get(currentIndex).getId());
                    showResult();
                } else {
                    oneImg.setImageResource(R.drawable.ic_close );
                    reportAnswer("2", words.get(currentIndex).getId());
                }

                break;
            case R.id.two:
                twoImg.setVisibility(View.VISIBLE);
                if (words.get(currentIndex).getWord().equals(words.get(currentIndex).getList().get(1).getWord())) {
                    twoImg.setImageResource(R.drawable.ic_check );
                    reportAnswer("1", words.get(currentIndex).getId());
                    showResult();
                } else {
                    twoImg.setImageResource(R.drawable.ic_close );
                    reportAnswer("2", words.get(currentIndex).getId());
                }
                break;
            case R.id.three:
                threeImg.setVisibility(View.VISIBLE);
                if (words.get(currentIndex).getWord().equals(words.get(currentIndex).getList().get(2).getWord())) {
                    threeImg.setImageResource(R.drawable.ic_check );
                    reportAnswer("1", words.get(currentIndex).getId());
                    showResult();
                } else {
                    threeImg.setImageResource(R.drawable.ic_close );
                    reportAnswer("2", words.get(currentIndex).getId());
                }
                break;
            case R.id.four:
                fourImg.setVisibility(View.VISIBLE);
                if (words.get(currentIndex).getWord().equals(words.get(currentIndex).getList().get(3).getWord())) {
                    fourImg.setImageResource(R.drawable.ic_check );
                    reportAnswer("1", words.get(currentIndex).getId());
                    showResult();
                } else {
                    fourImg.setImageResource(R.drawable.ic_close );
                    reportAnswer("2", words.get(currentIndex).getId());
                }
                break;
            case R.id.jixu:
                AppUtils.log((words.size() - 1) + "---" + progress);
                // after the last word of the batch, load the next batch
                if (words.size() - 1 == progress) {
                    loadWords();
                }else{
                    if (currentIndex == progress) {
                        progress++;
                        showWord(progress);
                    }

                }
                break;
        }
    }

}
