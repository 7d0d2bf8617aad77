/*
 * Retrofit declarations for three form-encoded POST calls to word endpoints, each returning an
 * unexecuted Call that the caller must execute or enqueue. The first sends an authorization header
 * plus three named fields. The other two send whatever key/value map the caller builds as the form
 * fields.
 */
package app.network.api;

import com.raltevan.cocosandroid.bean.AddAppUserWordsByUserIdModel;
import com.raltevan.cocosandroid.bean.CodeInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import java.util.Map;

public interface WordApi {

    @FormUrlEncoded
    @POST("app/words/sureAnswer")
    Call<CodeInfo> sureAnswer(@Header("authorization") String authorization, @Field("userid") String userId, @Field("status") String status, @Field("id") String id);

    @FormUrlEncoded
    @POST("app/words/reviewWordsError")
    Call<AddAppUserWordsByUserIdModel> reviewWordsError(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("app/words/addAppUserWordsByUserId")
    Call<AddAppUserWordsByUserIdModel> addAppUserWordsByUserId(@FieldMap Map<String, String> param);

}
