package com.avast.android.burger.internal.dagger;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.AnalyticsProto.CustomParam;
import com.avast.android.batterysaver.core.AnalyticsProto.AnalyticsInfo;
import com.avast.android.batterysaver.core.AnalyticsProto.AnalyticsInfo.AnalyticsInfoBuilder;
import com.avast.android.batterysaver.core.AnalyticsProto.DeviceInfo;
import com.avast.android.batterysaver.core.AnalyticsProto.DeviceInfo.DeviceInfoBuilder;
import com.avast.android.batterysaver.core.AnalyticsProto.Platform;
import com.avast.android.batterysaver.core.AnalyticsProto.ProductInfo;
import com.avast.android.batterysaver.core.AnalyticsProto.ProductInfo.ProductInfoBuilder;
import com.avast.android.batterysaver.core.SystemInfo;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.config.ABNTest;
import com.google.protobuf.ByteString;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Turns the current BurgerConfig into analytics protobuf parts. ConfigModule supplies that config.
 */
@Module(includes = {
        ConfigModule.class
})
public class AnalyticsModule {

    // Always adds configVersion first, then partner_id, then one "AB_" entry per non-null test.
    // For example, test "x" with variant "b" gives key "AB_x" and value "b".
    @Provides
    public List<CustomParam> provideEntries(BurgerConfig config) {
        List<CustomParam> entries = new ArrayList<>();

        entries.add(CustomParam.newBuilder()
                .setName("configVersion").setExtra(config.getConfigVersion()).build());

        // An empty partner id is skipped here, while provideProductInfo skips only a null one.
        if (!TextUtils.isEmpty(config.getPartnerId())) {
            entries.add(CustomParam.newBuilder()
                    .setName("partner_id").setValue(config.getPartnerId()).build());
        }

        List<ABNTest> tests = config.getAbnTests();
        if (tests != null && !tests.isEmpty()) {
            //Start processing tests
            for (ABNTest abnTest : tests) {
                if (abnTest != null) {
                    entries.add(CustomParam.newBuilder()
                            .setName("AB_" + abnTest.test).setValue(abnTest.variant).build());
                }
            }
        }

        return entries;
    }

    // The IP address is set only when the config IP parses to four bytes. Otherwise the info
    // carries no address.
    @Provides
    public AnalyticsInfo provideInfo(BurgerConfig config) {
        AnalyticsInfoBuilder info = AnalyticsInfo.newBuilder();
        if (config.getIpAddress() != null) {
            byte[] ip = parseIpAddress(config.getIpAddress());
            if (null != ip) {
                info.setIpAddress(ByteString.copyFrom(ip));
            }
        }

        return info.build();
    }

    // GUID and profile id are required, and a missing one throws IllegalArgumentException. All
    // other fields are optional and are left unset when null.
    @Provides
    public DeviceInfo provideDeviceInfo(BurgerConfig config) {
        DeviceInfoBuilder info = DeviceInfo.newBuilder();
        if (config.getAuid() != null) {
            info.setAuid(config.getAuid());
        }

        if (config.getGuid() != null) {
            info.setGuid(config.getGuid());
        } else {
            throw new IllegalArgumentException("GUID is not set");
        }

        if (config.getProfileId() != null) {
            info.setProfileId(config.getProfileId());
        } else {
            throw new IllegalArgumentException("ProfileID is not set");
        }

        if (config.getVpnName() != null) {
            info.setVpnName(config.getVpnName());
        }

        if (config.walletKey() != null) {
            info.setWalletKey(config.walletKey());
        }

        if (config.getContainerId() != null) {
            info.setContainerId(config.getContainerId());
        }

        if (config.getVpnName() != null) {
            info.setVpnName(config.getVpnName());
        }

        if (config.getMachineId() != null) {
            info.setMachineId(config.getMachineId());
        }

        return info.build();
    }

    // A missing product version throws IllegalArgumentException. Platform version and version code
    // come from the running device and app.
    @Provides
    public ProductInfo provideProductInfo(Context context, BurgerConfig config) {
        ProductInfoBuilder info = ProductInfo.newBuilder()
                .setProductCode(config.getProductCode());

        if (config.getProductVersion() != null) {
            info.setVersion(ByteString.copyFromUtf8(config.getProductVersion()));
        } else {
            throw new IllegalArgumentException("Product version is not set");
        }

        info.setBuildVariant(config.getBuildVariant());
        info.setVariant(config.getVariant());
        info.setPlatform(Platform.ANDROID);
        info.setPlatformVersion(Build.VERSION.RELEASE);
        info.setVersionCode(SystemInfo.getVersionCode(context));
        if (config.getPartnerId() != null) {
            info.setPartnerId(config.getPartnerId());
        }

        return info.build();
    }

    private byte[] parseIpAddress(String address) {
        byte[] ipAddress = null;

        // The shortest IPv4 address is "0.0.0.0" (7 characters),
        // the longest one is "255.255.255.255" (15 characters).
        if (address != null && address.length() >= 7 && address.length() <= 15) {
            StringTokenizer tokens = new StringTokenizer(address, ".");

            // Exactly four dot-separated parts are required.
            if (tokens.countTokens() == 4) {
                ipAddress = new byte[4];
                for (int i = 0; i < ipAddress.length; i++) {
                    String currentIpPart = tokens.nextToken();
                    try {
                        ipAddress[i] = (byte) Integer.parseInt(currentIpPart);
                    } catch (NumberFormatException nfe) {
                        // One non-numeric part discards the whole result, so a partly filled array
                        // is never returned.
                        ipAddress = null;
                        break;
                    }
                }
            }
        }

        return ipAddress;
    }

}
