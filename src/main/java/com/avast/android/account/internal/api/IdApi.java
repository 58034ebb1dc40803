package com.avast.android.account.internal.api;

import com.avast.android.batterysaver.core.AccountProto;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Synchronous Retrofit calls. Each returns the parsed response or throws RetrofitError. Paths are
 * relative to the endpoint given to ApiFactory.getIdApi.
 */
public interface IdApi {

    @POST("/pub/v1/loginToAccount")
    AccountProto.LoginResponse loginToAccount(@Body AccountProto.LoginRequest request);

    @POST("/pub/v1/getUser")
    AccountProto.GetUserResponse verifyGoogleAccount(@Body AccountProto.GetUserRequest request);

    @POST("/pub/v1/revokeTicket")
    AccountProto.RevokeTicketResponse revokeTicket(@Body AccountProto.RevokeTicketRequest request);

    @POST("/pub/v1/createAccount")
    AccountProto.CreateAccountResponse createAccount(@Body AccountProto.CreateAccountRequest request);
}
