package com.avast.android.feed.internal.loaders;

import android.content.Context;

import com.avast.android.batterysaver.core.AppInfo2;
import com.avast.android.batterysaver.core.ClientParams;
import com.avast.android.batterysaver.core.DeviceIdCache;
import com.avast.android.batterysaver.core.FeedDeviceUtils;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedProto;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.batterysaver.core.IdResolver;
import com.avast.android.batterysaver.core.PartnerId;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.internal.device.di.ParamsComponentProvider;
import com.avast.android.feed.internal.partner.di.PartnerIdComponentHolder;
import com.avast.android.feed.internal.server.FeedApi;
import com.avast.android.vaar.retrofit.client.VaarException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * Loads a JSON from the Feed API
 */
public class NetworkFeedDataLoader {

    @Inject
    Context mContext;

    @Inject
    FeedConfig mFeedConfig;

    @Inject
    FeedApi mFeedApi;

    @Inject
    PartnerIdComponentHolder mPartnerIdComponentHolder;

    @Inject
    ParamsComponentProvider mParamsComponentHolder;

    private AppInfo2 requestParams;

    private IdResolver deviceParams;

    private PartnerId partnerIdInfo;

    private ClientParams appInfo;

    public NetworkFeedDataLoader() {
        FeedComponentHolder.getComponent().inject(this);
    }

    public String downloadFeed(String tagUrl, long timeout, TimeUnit timeUnit) throws IOException {
        // Parameter objects are fetched again on every download, so changes in the params or
        // partner components apply to the next request.
        requestParams = mParamsComponentHolder.getParamsComponent().getConfigParams();
        deviceParams = mParamsComponentHolder.getParamsComponent().getBatteryParams();
        partnerIdInfo = mPartnerIdComponentHolder.getComponent().getPartnerId();
        appInfo = mParamsComponentHolder.getParamsComponent().getScreenParams();
        String response;

        // One timestamp is used for both the request time and the time zone offset, so both
        // describe the same instant.
        long timestamp = System.currentTimeMillis();

        String guid = mFeedConfig.getGuid();
        FeedProto.ClientInfo clientInfo = FeedProto.ClientInfo.newBuilder()
            .setProductId(8)
            .setApiVersion(1L)
            .setGuid(guid)
            .setResolvedId(deviceParams.resolve(guid))
            .setDeviceId(DeviceIdCache.getDeviceId(mContext))
            .setPartnerId(partnerIdInfo.getId())
            .setApplicationName(requestParams.getName())
            .setApplicationVersion(Integer.toString(requestParams.getVersionCode()))
            .setApplicationDescription(requestParams.getDescription())
            .setTimestamp(timestamp)
            .setTimeZoneOffset(FeedDeviceUtils.getTimeZoneOffset(timestamp))
            .setLocale(FeedDeviceUtils.getLocaleName())
            .setSdkVersion("1.27.0")
            .setFeedId(tagUrl)
            .setOsVersion(FeedDeviceUtils.getOsVersion())
            .setPrimaryParam(appInfo.getResolution())
            .setSecondaryParam(appInfo.getDensity())
            .setScreenDensity(FeedbackUtils.densityName(mContext))
            .build();

        String paramsDescription = FeedDeviceUtils.describeClientInfo(clientInfo);
        // The full client description, including ids, is written at debug level.
        FeedLog.sdkLogger.debug("Feed parameters: {" + paramsDescription + "\n}");

        try {
            FeedRequestFuture responseFuture = new FeedRequestFuture(FeedProto.FeedRequest.newBuilder()
                .setRequestHeader(FeedProto.RequestHeader.getDefaultInstance())
                .setClientInfo(clientInfo).build(), mFeedApi);

            // On timeout the future returns null instead of throwing, so this method can return
            // null. A non-positive timeout or a null unit waits without limit.
            response = responseFuture.get(timeout, timeUnit);
        } catch (RetrofitError e) {
            // The server status arrives as the cause of the Retrofit error. It only selects the
            // log message, and every branch ends in the IOException below.
            if (e.getCause() instanceof VaarException) {
                VaarException vaarException = (VaarException) e.getCause();

                FeedProto.VaarStatus status = FeedProto.VaarStatus.valueOf(vaarException.getStatusCode());
                if (status == null) {
                    FeedLog.logErrorMessage("Unknown VaarStatus! Feed id: " + tagUrl + " Error: " + e.getMessage());
                    throw new IOException("Unable to download feed", e);
                }
                switch (status) {
                    case OK:
                        break;
                    case NO_FEED_WITH_CARDS_FOUND:
                        FeedLog.logErrorMessage("No feed with card was found. Feed id: " + tagUrl);
                        break;
                    default:
                        FeedLog.logErrorMessage("Unknown VaarStatus! Feed id: " + tagUrl + " Error: " + e.getMessage());
                }
            } else {
                FeedLog.sdkLogger.debug("Unable to download feed! Feed id: " + tagUrl + " Error: " + e.getMessage());
            }

            throw new IOException("Unable to download feed", e);
        } catch (Exception e) {
            FeedLog.sdkLogger.error(e, "Exception in request execution");
            throw new IOException("Unable to download feed", e);
        }

        return response;
    }
}
