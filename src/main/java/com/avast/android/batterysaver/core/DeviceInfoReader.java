package com.avast.android.batterysaver.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * Fills the stats builder from Build, /proc and sysfs. Any value that cannot be read leaves its
 * field unset.
 */
public class DeviceInfoReader {
    /**
     * Populates CPU related fields (model name, core count, siblings count, top frequency).
     * @param builder Builder
     */
    @SuppressWarnings("deprecation")
    public static void populateCpuInfo(StatsProto.StatsBuilder.Builder builder) {
        String abis[];
        // SUPPORTED_ABIS exists from API 21. Older releases expose only CPU_ABI and CPU_ABI2,
        // which may be empty and are skipped below.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            abis = Build.SUPPORTED_ABIS;
        } else {
            abis = new String[] {Build.CPU_ABI, Build.CPU_ABI2};
        }

        if (abis.length == 0) {
            return;
        }

        String cpuModel = null;
        int cpuModelMask = 0;
        int cpuCoreCount = 0;
        int cpuSiblingsCount = -1;

        // Each flag sits in its own 4-bit group, so comparing the mask by size picks one family:
        // MIPS, then x86, then ARM. E.g. x86 plus armeabi gives 257, which is at least 256, so it
        // is parsed as x86.
        int FLAG_ARM = 1;
        int FLAG_ARM_HARD = 1 << 4;
        int FLAG_X86 = 1 << 8;
        int FLAG_MIPS = 1 << 12;

        for (String abi : abis) {
            if (TextUtils.isEmpty(abi)) {
                continue;
            }

            switch (abi) {
                case "armeabi":
                case "armeabi-v7a":
                    cpuModelMask |= FLAG_ARM;
                    break;
                case "armeabi-v7a-hard":
                case "arm64":
                    cpuModelMask |= FLAG_ARM_HARD;
                    break;
                case "mips":
                case "mips64":
                    cpuModelMask |= FLAG_MIPS;
                    break;
                case "x86":
                case "x86_64":
                    cpuModelMask |= FLAG_X86;
                    break;
                default:
                    Loggers.burgerLogger.verbose("Unknown CPU architecture: " + abi);
            }
        }

        String cpuInfoLines[];
        try {
            cpuInfoLines = FileIo.readLines("/proc/cpuinfo", "UTF-8");
        } catch (IOException e) {
            Loggers.burgerLogger.verbose(e, "Unable to read cpuinfo");
            return;
        }
        if (cpuInfoLines.length == 0) {
            return;
        }
        
        if (cpuModelMask >= FLAG_MIPS) {
            for (String line : cpuInfoLines) {
                // The first matching line sets the model, and the scan stops at the next line once
                // it is set.
                if (TextUtils.isEmpty(cpuModel) && line.startsWith("cpu model")) {
                    cpuModel = parseCpuField(line);
                } else if (!TextUtils.isEmpty(cpuModel)) {
                    break;
                }
            }
        } else if (cpuModelMask >= FLAG_X86) {
            for (String line : cpuInfoLines) {
                if (TextUtils.isEmpty(cpuModel) && line.startsWith("model name")) {
                    cpuModel = parseCpuField(line);
                } else if (cpuCoreCount == 0 && line.startsWith("cpu cores")) {
                    String maybeNumber = parseCpuField(line);
                    if (!TextUtils.isEmpty(maybeNumber) && TextUtils.isDigitsOnly(maybeNumber)) {
                        cpuCoreCount = Integer.parseInt(maybeNumber);
                    }
                } else if (cpuSiblingsCount == -1 && line.startsWith("siblings")) {
                    String maybeNumber = parseCpuField(line);
                    if (!TextUtils.isEmpty(maybeNumber) && TextUtils.isDigitsOnly(maybeNumber)) {
                        cpuSiblingsCount = Integer.parseInt(maybeNumber);
                    }
                } else if (!TextUtils.isEmpty(cpuModel) && cpuCoreCount != 0 && cpuSiblingsCount != -1) {
                        break;
                }
            }
        } else if (cpuModelMask > 0) { // we're on ARM
            for (String line : cpuInfoLines) {
                if (TextUtils.isEmpty(cpuModel) && line.startsWith("Hardware")) {
                    cpuModel = parseCpuField(line);
                } else if (!TextUtils.isEmpty(cpuModel)) {
                    break;
                }
            }
        }

        // The model stays null when no matching line is found or the text after the colon is
        // empty.
        if (cpuModel != null) {
            builder.setCpuModel(cpuModel);
        }
        if (cpuCoreCount > 0) {
            builder.setCpuCores(cpuCoreCount);
        } else {
            // Falls back to counting cpuN directories in sysfs, which gives 0 on failure.
            builder.setCpuCores(countCpuCores());
        }
        if (cpuSiblingsCount > -1) {
            builder.setCpuSiblings(cpuSiblingsCount);
        }

        int maxFreq = readMaxCpuFreqMhz();
        if (maxFreq > 0) {
            builder.setCpuMaxFrequency(maxFreq);
        }
    }

    private static String parseCpuField(String line) {
        String result = null;
        if (TextUtils.isEmpty(line)) {
            return result;
        }
        // Only the text between the first and second colon is kept, e.g. "model name : X" gives
        // "X".
        String[] pair = TextUtils.split(line, ":");
        if (pair.length >= 2 && !TextUtils.isEmpty(pair[1])) {
                result = pair[1].trim();
        }
        return result;
    }

    private static int countCpuCores() {
        int coreCount = 0;
        try {
            // The first file-system root is "/" on Android, so this reads
            // /sys/devices/system/cpu/.
            File dir = new File(File.listRoots()[0].getPath() + "sys/devices/system/cpu/");
            if (!dir.exists()) {
                Loggers.burgerLogger.verbose("CPU Count: Failed. Path is not valid");
            } else {
                File[] files = null;
                files = dir.listFiles(new CpuDirFilter());
                if (files == null) {
                    Loggers.burgerLogger.verbose("CPU Count: Failed. Path exists but no CPUs are present");
                } else {
                    Loggers.burgerLogger.verbose("CPU Count: " + files.length);
                    coreCount = files.length;
                }
            }
        } catch (Exception e) {
            Loggers.burgerLogger.verbose(e, "CPU Count: Failed.");
        }
        return coreCount;
    }

    private static int readMaxCpuFreqMhz() {
        int maxCpuFreq = -1;
        try {
            String cpuFreqDirectory = File.listRoots()[0].getPath() + "sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
            String line = FileIo.readString(cpuFreqDirectory, "UTF-8");

            if (!TextUtils.isEmpty(line) && TextUtils.isDigitsOnly(line)) {
                // sysfs reports kHz, e.g. 2265600 becomes 2265 MHz. The -1 default is left unset
                // by the caller.
                maxCpuFreq = Integer.parseInt(line) / 1000;
            }
        } catch (Exception e) {
            Loggers.burgerLogger.verbose(e, "Unable to determine max cpu0 frequency");
        }
        return maxCpuFreq;
    }

    public static void populateMemory(StatsProto.StatsBuilder.Builder builder) {
        File file = new File("/proc/meminfo");
        // A typical line is "MemTotal:   3809032 kB". After the split and trim, exactly two tokens
        // are required.
        String line = ProcFileReader.readLineWithPrefix(file, "MemTotal: ");
        if (line != null) {
            String[] pair = TextUtils.split(line, ":");
            String memory = pair[1].trim();
            if (!TextUtils.isEmpty(memory)) {
                String tokens[] = TextUtils.split(memory, " ");
                if (tokens.length == 2 && !TextUtils.isEmpty(tokens[0])) {
                    if (!TextUtils.isDigitsOnly(tokens[0])) {
                        return;
                    }
                    int totalMemoryMb = 0;
                    switch (tokens[1]) {
                        case "MB":
                            totalMemoryMb = Integer.parseInt(tokens[0]);
                            break;
                        case "kB":
                            // Divides by 1000, not 1024, so 3809032 kB is stored as 3809.
                            totalMemoryMb = Integer.parseInt(tokens[0]) / 1000;
                            break;
                        case "B":
                            totalMemoryMb = Integer.parseInt(tokens[0]) / 1000000;
                            break;
                        default:
                            return;
                    }
                    builder.setTotalMemory(totalMemoryMb);
                }
            }
        }
    }

    public static void populateScreen(Context context, StatsProto.StatsBuilder.Builder builder) {
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        // getSystemService can return null, and then no screen size is set.
        if (windowManager == null) {
            Loggers.burgerLogger.verbose("Unable to get window manager");
            return;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        builder.setScreenHeight(metrics.heightPixels).setScreenWidth(metrics.widthPixels);
    }

    /**
     * Accepts names like "cpu0" or "cpu12" and rejects "cpufreq" and "cpuidle".
     */
    private static class CpuDirFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            return Pattern.matches("cpu[0-9]+", file.getName());
        }

    }
}
