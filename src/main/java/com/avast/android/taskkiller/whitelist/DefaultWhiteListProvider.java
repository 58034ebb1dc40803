package com.avast.android.taskkiller.whitelist;

import android.os.Build;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Fixed package lists, built once when the class loads and shared by every instance.
 */
class DefaultWhiteListProvider implements WhiteListProvider {

    private static final Set<String> systemPackages;
    private static final Set<String> securityPackages;
    private static final Set<String> messagingPackages;
    private static final Set<String> clockPackages;
    private static final Set<String> launcherPackages;

    static {
        // Each set is wrapped as unmodifiable, so callers of the getters cannot change it; adding
        // to one throws UnsupportedOperationException.
        Set<String> system = new HashSet<>();
        system.add("com.android.settings");
        system.add("com.android.systemui");
        system.add("com.android.systemui.imagewallpaper");
        system.add("com.android.systemui.recentsactivity");

        // other
        system.add("com.miui.klo.bugreport"); // MIUI bug reporter
        system.add("com.lge.clock"); // LG clock
        system.add("com.google.android.gms");
        system.add("com.google.android.gms.persistent");
        system.add("com.google.android.gms.unstable");
        system.add("com.android.providers.downloads");
        system.add("com.android.providers.downloads.ui");
		// Chrome joins the system set only on API level 24 and above; the check runs once, when
		// the class loads.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			system.add("com.android.chrome");
		}
        systemPackages = Collections.unmodifiableSet(system);

        Set<String> security = new HashSet<>();
        security.add("com.avast.android.batterysaver");
        security.add("com.avast.android.cleaner");
        security.add("com.avast.android.mobilesecurity");
        security.add("com.avast.android.vpn");
        security.add("com.avast.android.at_play");
        security.add("com.avast.android.antitheft");
        security.add("com.avast.android.passwordmanager");
        security.add("com.avast.android.wfinder");
        security.add("com.avast.android.applocker");

        security.add("com.antivirus");
        security.add("com.antivirus.tablet");
        security.add("com.s.antivirus");
        security.add("org.antivirus");

        security.add("com.avg.zen");
        security.add("com.avg.cleaner");
        security.add("com.s.cleaner");
        security.add("com.hidemyass.hidemyassprovpn");

        security.add("com.flayvr.doctor");
        security.add("com.flayvr.flayvr");
        security.add("com.agilesoftresource");
        security.add("com.asrazpaid");
        security.add("com.anglelabs.stopwatch");
        security.add("com.anglelabs.stopwatch.free");
        security.add("com.alarmclock.xtreme");
        security.add("com.alarmclock.xtreme.free");

        security.add("com.avg.android.vpn");

        security.add("com.piriform.ccleaner");


        securityPackages = Collections.unmodifiableSet(security);

        Set<String> messaging = new HashSet<>();
        messaging.add("org.telegram.messenger");
        messaging.add("com.tencent.mm");
        messaging.add("org.thoughtcrime.securesms");

        messaging.add("com.facebook.orca");
        messaging.add("com.whatsapp");
        messaging.add("com.bbm");

        messaging.add("jp.naver.line.android");
        messaging.add("com.google.android.talk");
        messaging.add("com.snapchat.android");
        messaging.add("com.groupme.android");
        messaging.add("com.viber.voip");
        messaging.add("com.skype.raider");
        messagingPackages = Collections.unmodifiableSet(messaging);

        Set<String> clock = new HashSet<>();
        clock.add("com.sec.android.app.clockpackage");
        clock.add("com.google.android.deskclock");
        clock.add("com.apalon.myclock");
        clock.add("com.apalon.myclockfree");
        clock.add("com.kog.alarmclock");
        clock.add("com.macropinch.axe");
        clock.add("com.ihandysoft.alarmclockpro");
        clock.add("com.ihandysoft.alarmclock");
        clock.add("com.ihandysoft.alarmclock.free");
        clock.add("com.andronicus.ledclock");
        clock.add("com.rosamaria.svegliaparlante");
        clock.add("com.augmentedminds.waveAlarm");
        clock.add("droom.sleepIfUCan");
        clock.add("ch.bitspin.timely");
        clock.add("com.northcube.sleepcycle");
        clock.add("com.vp.alarmClockPlusDock");
        clock.add("com.timy.alarmclock");
        clock.add("com.malangstudio.alarmmon");
        clock.add("com.wroclawstudio.puzzlealarmclock");
        clock.add("com.vuxia.glimmer");
        clock.add("com.caynax.alarmclock");
        clock.add("com.soloseal.awesomealarmclock");
        clock.add("com.android.deskclock");
        clock.add("com.urbandroid.sleep");
        clockPackages = Collections.unmodifiableSet(clock);

        Set<String> launcher = new HashSet<>();
        launcher.add("com.google.android.launcher");
        launcherPackages = Collections.unmodifiableSet(launcher);
    }

    @Override
    public Set<String> getSystemPackages() {
        return systemPackages;
    }

    /**
     * Not part of WhiteListProvider, so it is reachable only through this class.
     */
    public Set<String> getSecurityPackages() {
        return securityPackages;
    }

    public Set<String> getMessagingPackages() {
        return messagingPackages;
    }

    public Set<String> getClockPackages() {
        return clockPackages;
    }

    public Set<String> getLauncherPackages() {
        return launcherPackages;
    }

    /**
     * Returns a fresh mutable set on each call, and updateWhiteList adds to it. The system set is
     * not included. A name found in several lists appears once.
     */
    @Override
    public Set<String> getAllPackages() {
        Set<String> l = new HashSet<>();
        l.addAll(getSecurityPackages());
        l.addAll(getMessagingPackages());
        l.addAll(getClockPackages());
        l.addAll(getLauncherPackages());
        return l;
    }
}
