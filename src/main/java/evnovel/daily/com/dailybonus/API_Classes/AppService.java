/*
 * Describes the backend HTTP endpoints for Retrofit: each method pairs a relative PHP path,
 * resolved against the base URL of the Retrofit instance that creates this interface, with a
 * request shape and a response type. Calling a method only builds a Call, and nothing is sent
 * until the caller executes or enqueues it. POST bodies are serialized by the configured
 * converter, GET methods pass the user id as a query string, and profile editing uses a multipart
 * form.
 */
package evnovel.daily.com.dailybonus.API_Classes;

import evnovel.daily.com.dailybonus.ObjectClass.BidEntity;
import evnovel.daily.com.dailybonus.ObjectClass.BidResponseClass;
import evnovel.daily.com.dailybonus.ObjectClass.BonusHistorResponse;
import evnovel.daily.com.dailybonus.ObjectClass.BuyEntity;
import evnovel.daily.com.dailybonus.ObjectClass.ForgotPasswordEntity;
import evnovel.daily.com.dailybonus.ObjectClass.LoginEntityObject;
import evnovel.daily.com.dailybonus.ObjectClass.LoginResponse;
import evnovel.daily.com.dailybonus.ObjectClass.RegistrationPostObject;
import evnovel.daily.com.dailybonus.ObjectClass.RegistrationResponseClass;
import evnovel.daily.com.dailybonus.ObjectClass.ResetObjectEntitiy;
import evnovel.daily.com.dailybonus.ObjectClass.TimeLineResponse;
import evnovel.daily.com.dailybonus.ObjectClass.UpdateProfileResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AppService {
    @POST("registration.php")
    Call<RegistrationResponseClass> REGISTRATION_RESPONSE_CLASS_CALL(@Body RegistrationPostObject registration);

    @POST("login.php")
    Call<LoginResponse> LOGIN_RESPONSE_CALL(@Body LoginEntityObject login);

    /**
     * Each text field travels as a part named by its annotation, but the file part has no name
     * here, so the caller must build it with its own form-data name and filename.
     */
    @POST("editProfile.php")
    @Multipart
    Call<UpdateProfileResponse> updateProfile(@Part("userId") RequestBody userId,@Part("firstName") RequestBody firstName,@Part("lastName") RequestBody lastName, @Part("address") RequestBody address, @Part("phoneNumber") RequestBody phoneNo, @Part MultipartBody.Part UploadImage);

    /**
     * The id goes into the query string, so userId 42 requests adminTimeLine.php?userId=42.
     */
    @GET("adminTimeLine.php")
    Call<TimeLineResponse> TimeLineCall(@Query("userId") String userId);

    @POST("dailyBidding.php")
    Call<BidResponseClass> FinalBidCall(@Body BidEntity bidEntity);

    @GET("bonusHistory.php")
    Call<BonusHistorResponse> BONUS_HISTOR_RESPONSE_CALL(@Query("userId") String userId);

    /**
     * This method and the next three all parse their replies into RegistrationResponseClass.
     */
    @POST("forgotPasword.php")
    Call<RegistrationResponseClass> forgotPasswordCall(@Body ForgotPasswordEntity forgotPasswordEntity);

    @GET("logout.php")
    Call<RegistrationResponseClass> logOutCall(@Query("userId") String userId);
    @POST("buyBiddingPoints.php")
    Call<RegistrationResponseClass> buyPointCall(@Body BuyEntity buyEntity);
    @POST("resetPassword.php")
    Call<RegistrationResponseClass> ResetPasswordCall(@Body ResetObjectEntitiy resetObjectEntitiy);
}
