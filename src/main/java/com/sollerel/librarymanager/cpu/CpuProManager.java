package com.sollerel.librarymanager.cpu;

import android.content.Context;

import com.sollerel.librarymanager.terminal.TerminalManager;

/**
 * Reads usage without a shell: each tick of the usage loop compares the cpu line of /proc/stat
 * with the one read at the tick before.
 */
public class CpuProManager extends CpuBaseManager
{
    public String procStatFilePath = "/proc/stat";

    //JIFFIES OF THE PREVIOUS READING
    public long previousCpuTotalTime = 0;
    public long previousCpuIdleTime  = 0;

    //SERVICE CONSTRUCTOR TO INIT THIS MANAGER
    public CpuProManager(Context context)
    {
        super(context);
    }

    //GET CPU USAGE
    @Override
    public void getCpuUsage()
    {
        String procStatString = TerminalManager.getStringFromTerminalFilePath(procStatFilePath, 512);

        if (procStatString == null || !procStatString.startsWith("cpu "))
        {
            return;
        }

        // "cpu user nice system idle iowait irq softirq steal guest guest_nice": guest time is
        // already counted in user and nice, so only the first eight values make the total.
        String[] cpuTimes = procStatString.split("\n")[0].trim().split("\\s+");
        long cpuTotalTime = 0;
        for (int x = 1; x < cpuTimes.length && x <= 8; x++)
        {
            cpuTotalTime += Long.parseLong(cpuTimes[x]);
        }
        long cpuIdleTime = Long.parseLong(cpuTimes[4]) + (cpuTimes.length > 5 ? Long.parseLong(cpuTimes[5]) : 0);

        long totalTimeDelta = cpuTotalTime - previousCpuTotalTime;
        long idleTimeDelta  = cpuIdleTime - previousCpuIdleTime;

        // Two readings within one jiffy give no new usage.
        if (totalTimeDelta <= 0)
        {
            return;
        }

        previousCpuTotalTime = cpuTotalTime;
        previousCpuIdleTime  = cpuIdleTime;

        cpuUsage = (int) ((totalTimeDelta - idleTimeDelta) * 100 / totalTimeDelta);

        editor.putInt(CpuManagerPrefVar.PREF_INT_CPU_USAGE, cpuUsage);
        editor.commit();

        //SENT BROADCAST TO DISPLAY THE CHANGE
        context.sendBroadcast(intentCpuUsageBroadcast);
    }
}
