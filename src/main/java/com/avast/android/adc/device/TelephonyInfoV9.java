package com.avast.android.adc.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.AdcLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Slot source that finds per-slot telephony methods by reflection on the listed manager classes,
 * and falls back to the single default TelephonyManager. All probing runs once, in the
 * constructor. The getters then index the collected list, so an index outside 0..getSlotCount()-1
 * throws IndexOutOfBoundsException.
 */
public final class TelephonyInfoV9 implements SimSlotInfoSource {

    /**
     * Tried in this order; the first class declaring a suitable getDeviceId variant is used.
     */
    private static String[] candidateManagerClasses = {
            "android.telephony.MSimTelephonyManager",
            "com.mediatek.telephony.TelephonyManagerEx"
    };

    private final List<SlotInfo> slotInfos = new ArrayList<>();
    private Context context;
    private String managerClassName;
    private String methodSuffix;

    public TelephonyInfoV9(Context ctx) {
        context = ctx;
        collectSlotInfos();
    }

    @Override
    public int getSlotCount() {
        return slotInfos.size();
    }

    @Override
    public String getDeviceId(int index) {
        return slotInfos.get(index).getDeviceId();
    }

    @Override
    public String getSubscriberId(int index) {
        return slotInfos.get(index).getSubscriberId();
    }

    @Override
    public String getLine1Number(int index) {
        return slotInfos.get(index).getLine1Number();
    }

    /**
     * managerClassName and methodSuffix are set only if some class matched. Otherwise both stay
     * null and the reflection pass is skipped.
     */
    private void collectSlotInfos() {
        for (String className : candidateManagerClasses) {
            if (probeManagerClass(className, "getDeviceId")) {
                break;
            }
        }

        String previousDeviceId = null;
        String previousSubscriberId = null;
        if (!TextUtils.isEmpty(managerClassName)) {
            // Probes slots 0 to 9. A slot is kept when it has a device or subscriber ID and
            // differs from the last kept slot in either one. A slot equal only to an earlier,
            // non-adjacent slot is kept again.
            for (int i = 0; i < 10; i++) {
                String slotName = findSlotFieldName(managerClassName, i);
                int slotId = readSlotId(managerClassName, slotName, i);
                SlotInfo slotInfo = new SlotInfo(slotId, slotName);
                fillSlotInfoReflection(slotInfo);
                boolean sameDeviceId = (slotInfo.getDeviceId() == null && previousDeviceId == null)
                        || (slotInfo.getDeviceId() != null && slotInfo.getDeviceId().equals(previousDeviceId));
                boolean sameSubscriberId = (slotInfo.getSubscriberId() == null && previousSubscriberId == null)
                        || (slotInfo.getSubscriberId() != null && slotInfo.getSubscriberId().equals(previousSubscriberId));

                // Skip empty slots and slots repeating the previously added one
                if ((slotInfo.getDeviceId() != null || slotInfo.getSubscriberId() != null)
                        && (!sameDeviceId || !sameSubscriberId)) {
                    slotInfos.add(slotInfo);
                    previousDeviceId = slotInfo.getDeviceId();
                    previousSubscriberId = slotInfo.getSubscriberId();
                }
            }
        }
        // If no reflected slot was usable, one entry comes from the default TelephonyManager. It
        // is added only if it reports a device or subscriber ID.
        if (slotInfos.isEmpty()) {
            SlotInfo slotInfo = new SlotInfo();
            fillSlotInfoDirect(slotInfo);
            if (slotInfo.getDeviceId() != null || slotInfo.getSubscriberId() != null) {
                slotInfos.add(slotInfo);
            }
        }
    }

    /**
     * Picks the first declared String-returning method whose name contains methodName and that
     * takes at least one parameter. The rest of the name becomes the suffix: "getDeviceIdExt"
     * yields "Ext", and a name equal to methodName yields "".
     */
    private boolean probeManagerClass(String className, String methodName) {
        Method[] candidateMethods;
        try {
            candidateMethods = Class.forName(className).getDeclaredMethods();
        } catch (Exception ignored) {
            return false;
        }
        if (candidateMethods != null && candidateMethods.length != 0) {
            Class<?>[] params;
            for (Method method : candidateMethods) {
                if (method.getReturnType().equals(String.class)) {
                    String candidateMethodName = method.getName();
                    if (candidateMethodName.contains(methodName)) {
                        params = method.getParameterTypes();
                        if (params != null && params.length > 0) {
                            managerClassName = className;
                            methodSuffix = candidateMethodName.substring(methodName.length(), candidateMethodName.length());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the first String field whose name contains "SLOT" or "slot" plus the slot's digit,
     * or null if there is none. Matching is by substring, so the digit may appear anywhere in the
     * name.
     */
    private String findSlotFieldName(String className, int slotNumber) {
        Field[] classFields;
        try {
            classFields = Class.forName(className).getDeclaredFields();
        } catch (Exception ignored) {
            return null;
        }
        if (classFields == null || classFields.length == 0) {
            return null;
        } else {
            for (Field field : classFields) {
                if (field.getType().equals(String.class)) {
                    String slotName = field.getName();
                    if (slotName != null && (slotName.contains("SLOT") || slotName.contains("slot")) && slotName.contains(String.valueOf(slotNumber))) {
                        return slotName;
                    }
                }

            }
        }
        return null;
    }

    /**
     * Reads the named public static field as the slot id. With a null name, or on any failure
     * (missing field, non-Integer value), the loop index is used instead; failures are logged.
     */
    private int readSlotId(String className, String slotName, int defaultSlotId) {
        int result = defaultSlotId;
        try {
            if (slotName != null) {
                Field slotField = Class.forName(className).getField(slotName);
                if (slotField != null) {
                    slotField.setAccessible(true);
                    result = (Integer) slotField.get(null);
                }
            }
        } catch (Exception e) {
            AdcLog.LOG.debug(e, "getSlotId in TelephonyInfoV9 failed");
        }
        return result;
    }

    /**
     * The first failing call stops the rest, so later fields stay null. The exception is logged,
     * not thrown.
     */
    private SlotInfo fillSlotInfoReflection(SlotInfo slotInfo) {
        try {
            slotInfo.setDeviceId(invokeSlotMethod("getDeviceId", slotInfo.getSlotId()));
            slotInfo.setSubscriberId(invokeSlotMethod("getSubscriberId", slotInfo.getSlotId()));
            slotInfo.setLine1Number(invokeSlotMethod("getLine1Number", slotInfo.getSlotId()));
        } catch (GeminiMethodNotFoundException ex) {
            AdcLog.LOG.info(ex, "assingSlotInfoReflection in TelephonyInfoV9 failed");
        }
        return slotInfo;
    }

    /**
     * Needs phone-state permission. A SecurityException from these calls is not caught here.
     */
    @SuppressLint("HardwareIds")
    private SlotInfo fillSlotInfoDirect(SlotInfo slotInfo) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        slotInfo.setDeviceId(tm.getDeviceId());
        slotInfo.setSubscriberId(tm.getSubscriberId());
        slotInfo.setLine1Number(tm.getLine1Number());
        return slotInfo;
    }

    private String invokeSlotMethod(String slotMethod, int slot) throws GeminiMethodNotFoundException {
        return invokeGeminiMethod(managerClassName, methodSuffix, slotMethod, slot);
    }

    /**
     * Creates an instance through the class's first declared constructor, which must take zero or
     * one argument. It then calls subscriptionConcreteMethod + suffix with the slot. Every
     * reflective failure becomes GeminiMethodNotFoundException. A null result returns null;
     * anything else returns its toString().
     */
    private String invokeGeminiMethod(String factoryClassName, String subscriptionFactoryMethodSuffix,
                                      String subscriptionConcreteMethod, int slot) throws GeminiMethodNotFoundException {
        Object telephonyManagerObject = null;
        Class<?> classTelephonyFactory;
        Object telephonyManagerEx;
        try {
            classTelephonyFactory = Class.forName(factoryClassName);
            Constructor<?>[] constructors = classTelephonyFactory.getDeclaredConstructors();
            constructors[0].getName();
            constructors[0].setAccessible(true);
            Class<?>[] params = constructors[0].getParameterTypes();
            switch (params.length) {
                case 0:
                    telephonyManagerObject = constructors[0].newInstance();
                    break;
                case 1:
                    Class<?> parameter = params[0];
                    if (parameter.isAssignableFrom(Context.class)) {
                        telephonyManagerEx = constructors[0].newInstance(context);
                        telephonyManagerObject = telephonyManagerEx;
                    } else {
                        throw new GeminiMethodNotFoundException(subscriptionConcreteMethod);
                    }
                    break;
                default:
                    throw new GeminiMethodNotFoundException(subscriptionConcreteMethod);
            }
        } catch (ClassNotFoundException ex) {
            throw new GeminiMethodNotFoundException(subscriptionConcreteMethod);
        } catch (IllegalAccessException e) {
            throw new GeminiMethodNotFoundException(subscriptionConcreteMethod);
        } catch (InvocationTargetException e) {
            throw new GeminiMethodNotFoundException(subscriptionConcreteMethod);
        } catch (InstantiationException e) {
            throw new GeminiMethodNotFoundException(subscriptionConcreteMethod);
        }
        String value;
        // Only a method taking exactly one int parameter is looked up.
        Class<?>[] parameterTypes = {int.class};
        try {
            telephonyManagerEx = classTelephonyFactory.getMethod(subscriptionConcreteMethod + subscriptionFactoryMethodSuffix, parameterTypes)
                    .invoke(telephonyManagerObject, new Object[]{slot});
            value = telephonyManagerEx == null ? null : telephonyManagerEx.toString();
        } catch (NoSuchMethodException e3) {
            throw new GeminiMethodNotFoundException(subscriptionConcreteMethod);
        } catch (IllegalAccessException ex) {
            throw new GeminiMethodNotFoundException(subscriptionConcreteMethod);
        } catch (InvocationTargetException e4) {
            throw new GeminiMethodNotFoundException(subscriptionConcreteMethod);
        }
        return value;

    }

    private static class GeminiMethodNotFoundException extends Exception {
        GeminiMethodNotFoundException(String info) {
            super(info);
        }
    }

}
