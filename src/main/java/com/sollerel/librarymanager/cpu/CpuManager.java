/*
 * Gathers CPU details and usage for display, writes them into the default SharedPreferences and
 * announces changes with broadcasts. Construction starts a background thread that reads the
 * processor name, model name, core count and each core's maximum frequency from /proc and /sys
 * files. A fixed-rate timer writes "top -n 1" to the shell owned by TerminalManager and starts a
 * thread that stores each core's current frequency. A separate reader thread parses the shell
 * output and stores the sum of the numbers on the first line with "User", "%" and "," as the
 * usage. A second timer counts that stored usage down by one every 300 ms.
 */
package com.sollerel.librarymanager.cpu;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.sollerel.librarymanager.terminal.TerminalManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CpuManager
{

    /**
     * Set only by the Activity constructor; reduceCpuUsage treats null here as service mode and
     * then sends its own update broadcast.
     */
    public Activity            activity  = null;
    public Service             service   = null;
    /**
     * Set by both constructors and used for every broadcast this class sends.
     */
    public Context             context   = null;

    //EDITOR AND SHARED PREFERENCES
    public SharedPreferences   pref;
    /**
     * Shared by the info thread, the reader thread, the per-tick clock-speed threads and the
     * reduction timer; each put is followed by commit().
     */
    public SharedPreferences.Editor editor;

    //INTENTS
    public Intent intentCpuUsageBroadcast;

    //THREADS

    public Thread              threadGetCpuOnline;

    //TERMINAL MANAGER TO CREATE THE TERMINAL SHELL
    public TerminalManager      terminalManager;


    //CPU AND CORE NUMBER
    public int cpuCoreCountNumber        = 1;
    /**
     * 1-based label counter for the current-speed keys, reset at the start of each pass.
     */
    public int cpuRunningCoreCountNumber = 1;

    /**
     * Core count from the "present" list; it is also stored in prefs, where the per-core loops
     * read it.
     */
    public int numberOfCpuCores          = 0;

    /**
     * Volatile so that the reader thread sees a stop issued from another thread.
     */
    public volatile boolean canLoopTerminalInputStream = true;

    /**
     * Checked on each tick, so a tick that is already queued does nothing once the loop is
     * stopped.
     */
    public boolean canLoopTimerCpuUsage = true;


    /**
     * The trailing newline makes the shell run the command once it is written.
     */
    public String topCommandString = "top -n 1\n";


    //CPU METRICS
    public static String CPU_CLOCK_SPEED_TYPE_MHZ = "Mhz";
    public static String CPU_CLOCK_SPEED_TYPE_GHZ = "Ghz";

    /**
     * Unit suffix of the most recent conversion; it is static, so all instances share it.
     */
    public static String CPU_CLOCK_SPEED_TYPE = CPU_CLOCK_SPEED_TYPE_GHZ;

    /**
     * Running sum built on the reader thread and reset to 0 after each read.
     */
    public int cpuUsage;

    //STRINGS
    public String phoneModelName        = "";
    public String inputStreamReadString = "";

    public String CPU_CORE_MAX_1_CLOCKSPEED        = "";
    public String CPU_CORE_MAX_2_CLOCKSPEED        = "";

    public String CPU_CORE_CURRENT_1_CLOCKSPEED = "";
    public String CPU_CORE_CURRENT_2_CLOCKSPEED = "";

    public String processorName;


    //TIMERS
    //CPU USAGE LOOP
    public Timer timerCpuUsage       = new Timer();
    public Timer timerReduceCpuUsage = new Timer();

    //HANDLERS
    public Handler handler  = new Handler();
    /**
     * new Handler() binds to the Looper of the constructing thread, so a CpuManager must be built
     * on a thread that has one.
     */
    public Handler handler1 = new Handler();

    //CPU INTS
    public int inputStreamReadInt;
    //CPU REDUCTION INTS
    public int reducingCpuUsage;

    //PATTERNS
    public Pattern patternCpuDigit;
    public Pattern patternUserStr;


    //MATCHER
    public Matcher matcherCpuDigit;
    /**
     * Replaced for each line examined on the reader thread.
     */
    public Matcher matcherUserStr;



    //ACTIVITY CONSTRUCTOR TO INIT THIS MANAGER
    public CpuManager(Activity getActivity)
    {
        this.activity = getActivity;
        // Both fields point at the activity so that the code using context also works in activity
        // mode.
        this.context = getActivity;
        this.initConstructor(getActivity);
    }

    //SERVICE CONSTRUCTOR TO INIT THIS MANAGER
    public CpuManager(Context context)
    {
        // activity stays null, which marks service mode.
        this.context = context;
        this.initConstructor(context);
    }




    //CONSTRUCTOR
    public void initConstructor(Object getObject)
    {
        // The Activity branch reads the activity field, which the Activity constructor sets before
        // calling here.
        if (getObject instanceof Activity)
        {
            this.terminalManager = new TerminalManager(activity);

            this.pref = PreferenceManager.getDefaultSharedPreferences(activity);
            this.editor = pref.edit();
        }
        else
        {
            this.terminalManager = new TerminalManager(context);

            this.pref = PreferenceManager.getDefaultSharedPreferences(context);
            this.editor = pref.edit();
        }

        // Built once and reused for every usage broadcast.
        this.intentCpuUsageBroadcast = new Intent(CpuManagerBroadcastVar.INTENT_STRING_CPU_MANAGER_UPDATE_CPU_USAGE_BROADCAST);

        // "[0-9]+" matches each run of digits, so "User 5%, System 3%" yields 5 and then 3.
        this.patternCpuDigit = Pattern.compile("[0-9]+",Pattern.CASE_INSENSITIVE | Pattern.COMMENTS);
        this.patternUserStr  = Pattern.compile("User",Pattern.CASE_INSENSITIVE | Pattern.COMMENTS);

        //GET PHONE CPU INFO
        this.getNumberOfCpuAndCores();

    }

    //CREATE TERMINAL PROCESS
    public void createTerminalProcess()
    {
        if(this.terminalManager!=null) {

            this.terminalManager.createTerminalProcess(true);
        }
    }

    //STOP TERMINAL PROCESS
    public void stopTerminalProcess()
    {
        if(this.terminalManager!=null) {

            this.terminalManager.stopTerminalProcess();
        }
    }

    //START CPU USAGE LOOP
    public void startCpuUsageLoop()
    {
        // Cancels the timer of an earlier start, or the one made with this manager.
        this.stopCpuUsageLoop();
        // Set after the stop call, because stopCpuUsageLoop clears this flag.
        this.canLoopTimerCpuUsage = true;
        this.timerCpuUsage = new Timer("Cpu Usage Loop Timer");


        // The first run has no delay; the period is the stored refresh rate in seconds, default 1,
        // times 1000, so a rate of 2 gives 2000 ms.
        this.timerCpuUsage.scheduleAtFixedRate(new TimerTask()
        {
        @Override
        public void run()
        {

            if(canLoopTimerCpuUsage) {
            //GET CPU USAGE
            getCpuUsage();

            //GET CPU CURRENT CLOCKSPEEDS
            getCurrentOnlineCpuCores();
                }

        }
        },0,(pref.getInt(CpuManagerPrefVar.PREF_INT_CPU_USAGE_REFRESH_RATE,1)*1000));

    }

    //STOP CPU USAGE LOOP
    public void stopCpuUsageLoop()
    {
            this.canLoopTimerCpuUsage = false;
            if(this.timerCpuUsage!=null) {
                this.timerCpuUsage.cancel();
                // Nulling the field lets a second stop skip the cancel call.
                this.timerCpuUsage = null;
            }
    }



    //START CPU INPUT STREAM READER LOOP
    public void startCpuInputStreamReaderLoop()
    {
        // Set here, before the thread starts, so a stop that follows at once is not undone.
        canLoopTerminalInputStream = true;

        //SINGLE INPUT STREAM READER THREAD
        Thread singleInputReaderThread = new Thread(singleCpuInputStreamReaderRunnable);
        singleInputReaderThread.setName("SINGLE CPU INPUT READER THREAD");
        singleInputReaderThread.start();

        // Sent right after the thread starts, not after any output has been read.
        this.context.sendBroadcast(new Intent(CpuManagerBroadcastVar.INTENT_STRING_CPU_MANAGER_INIT_COMPLETED));
    }


    //STOP CPU INPUT STREAM
    public void stopCpuInputStreamReaderLoop()
    {

        // The reader leaves its loop only after its current read returns, and read may block until
        // output arrives.
        this.canLoopTerminalInputStream = false;
    }


    //CPU INPUT STREAM LOOP
    private Runnable singleCpuInputStreamReaderRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            //THREAD THAT READ THE CPU releated COMMAND OUTPUT STREAM
            byte[] bytes = new byte[200];

            while (canLoopTerminalInputStream) {

                // Reset so that a pass with no stream leaves -1 and skips parsing.
                inputStreamReadInt = -1;

                try {

                    // Until the terminal process provides a stream, each pass skips the read and
                    // loops again.
                    if (terminalManager.terminalInputStream != null)
                    {

                        inputStreamReadInt = terminalManager.terminalInputStream.read(bytes, 0, bytes.length);


                        if (inputStreamReadInt > -1)
                        {

                            // Decodes only the bytes filled by this read.
                            String readString = new String(bytes, 0, inputStreamReadInt, "UTF-8");

                            if (readString != null)
                            {


                                String[] userStringArray = readString.split("\n");


                                for (String theUserString : userStringArray) {

                                    final String theUserStringTrimed = theUserString.trim();

                                    //PATTERN FIND IF THERE IS USER AND CONTAINS % AND ,
                                    matcherUserStr = patternUserStr.matcher(theUserStringTrimed);

                                    // Only a line that has "User" in any case, a "%" and a "," is
                                    // summed.
                                    if (matcherUserStr.find() && theUserStringTrimed.contains("%") && theUserStringTrimed.contains(",")) {

                                        //SUM ALL NUMBERS IN THE LINE

                                        matcherCpuDigit = patternCpuDigit.matcher(theUserStringTrimed);

                                        while (matcherCpuDigit.find()) {


                                            // "User 12%, System 5%, IOW 0%, IRQ 0%" gives 12+5+0+0
                                            // = 17; a digit run too large for an int throws
                                            // NumberFormatException, which the catch below logs.
                                            cpuUsage = cpuUsage + Integer.valueOf(matcherCpuDigit.group());

                                        }

                                        editor.putInt(CpuManagerPrefVar.PREF_INT_CPU_USAGE,cpuUsage);

                                        //SUBMIT CHANGES
                                        editor.commit();

                                        //SENT BROADCAST TO DISPLAY THE CHANGE
                                        context.sendBroadcast(intentCpuUsageBroadcast);

                                        Log.e("CPU USAGE :" + cpuUsage + "%", "=======");

                                        cpuUsage = 0;

                                        // Stops after the first matching line, so any later
                                        // matching lines in the same chunk are ignored.
                                        break;

                                    }
                                }


                            }
                        }

                    }

                } catch (Exception e) {

                            Log.i("Exception In Reading the Stream", "===============");
                            e.printStackTrace();

                }


                // Reset after every pass, so a partial sum left by an exception does not carry
                // into the next one.
                cpuUsage = 0;

            }


        }
    };



    //GET CPU USAGE
    public void getCpuUsage()
    {
        // The output is not returned here; the reader thread picks it up from the terminal's input
        // stream.
        this.terminalManager.writeTerminalOutputStream(topCommandString);
    }


    //START CPU USAGE REDUCING
    public void startReducingCpuUsage()
    {
        // Counts down from the stored usage, falling back to the current cpuUsage field if nothing
        // is stored.
        reducingCpuUsage = pref.getInt(CpuManagerPrefVar.PREF_INT_CPU_USAGE,cpuUsage);

        // A cancelled Timer cannot be reused, so the earlier one is cancelled and a new one made.
        stopReducingCpuUsage();
        timerReduceCpuUsage = new Timer();


        // Ticks every 300 ms, so a stored 30 reaches 0 after about 9 s; the timer keeps running
        // after that without changing anything.
        timerReduceCpuUsage.scheduleAtFixedRate(new TimerTask()
        {
            @Override
            public void run()
            {
                 reduceCpuUsage();

                Log.i("Cpu Usage Reducing Loop Running","=====");
            }
        },0,300);


    }

    //STOP CPU USAGE REDUCING
    public void stopReducingCpuUsage()
    {
        if(timerReduceCpuUsage!=null) {
            timerReduceCpuUsage.cancel();
            timerReduceCpuUsage = null;
        }
    }


    //REDUCE CPU USAGE
    public void reduceCpuUsage()
    {



            // Stops at 0, so the stored value never goes negative.
            if(reducingCpuUsage>0)
            {
                reducingCpuUsage--;

                editor.putInt(CpuManagerPrefVar.PREF_INT_CPU_USAGE,reducingCpuUsage);
                editor.commit();

                Log.i("@@@@@@@@@@@@","REDUCING CPU USAGE :"+reducingCpuUsage);

                // Only in service mode; in activity mode just the preference changes.
                if(activity==null)
                {
                    context.sendBroadcast(new Intent("SERVICE_UPDATE_BROADCAST"));
                }


            }





    }

    //GET PROCESSOR MODEL NAME
    public void getProcessorModelName ()
    {


            String fileResultString= TerminalManager.getStringFromTerminalFilePath("/proc/cpuinfo",200);

            if(fileResultString!=null)
            {
                String[] cpuInfoStringArray = fileResultString.split("\n");

                if(cpuInfoStringArray!=null)
                {
                    for(String infoString : cpuInfoStringArray)
                    {
                        final String theInfoTrime = infoString.trim();

                        // The match is case-sensitive, and the untrimmed text after the first
                        // colon is stored, so "Processor : X" stores " X"; a matching line with no
                        // colon throws ArrayIndexOutOfBoundsException.
                        if(theInfoTrime.startsWith("Processor"))
                        {
                            processorName = (infoString.split(":")[1]);
                            editor.putString(CpuManagerPrefVar.PREF_STRING_PROCESSOR_NAME,processorName);
                            editor.commit();
                            break;
                        }
                    }
                }

            }


    }






    //GET PHONE MODEL NAME
    public void getPhoneModelName()
    {
        this.phoneModelName = Build.MODEL;


            // Names over 15 characters are cut to their first 14; a name of exactly 15 is kept
            // whole.
            if(this.phoneModelName.length()>15)
            {
                String limitModelName = this.phoneModelName.substring(0,14);
                editor.putString(CpuManagerPrefVar.PREF_STRING_PHONE_MODEL_NAME,limitModelName);
                editor.commit();
            }
            else
            {
                editor.putString(CpuManagerPrefVar.PREF_STRING_PHONE_MODEL_NAME,this.phoneModelName);
                editor.commit();
            }

    }





    //GET NUMBER OF CPU
    public void getNumberOfCpu ()
    {
        // Reset so that repeated calls do not add to an old count.
        numberOfCpuCores = 0;


        String numberOfCpuString= TerminalManager.getStringFromTerminalFilePath("/sys/devices/system/cpu/present",15);



        if(numberOfCpuString!=null)
        {
            // Counts each cpu of the list, e.g. "0-7" holds eight.
            for(int x : getCpuIndexList(numberOfCpuString))
            {
                numberOfCpuCores++;
                Log.i("CORE :"+x+" FOUND","============");
            }

            // getCpuCoreMax and getCpuCoreCurrentOnline loop over this stored count, using 1 until
            // it has been stored.
            editor.putInt(CpuManagerPrefVar.PREF_INT_NUMBER_OF_CPU_CORES,numberOfCpuCores);
            editor.commit();

            }



    }



    //FORMAT CLOCKSPEED
    public float getCpuClockSpeedNumberConverted(float getCpuClockSpeed)
    {
        float clockSpeedNumber;

        // Frequencies from cpufreq files are in kHz: 1800000 becomes 1.8 with Ghz, and 800000
        // becomes 800.0 with Mhz.
        if (getCpuClockSpeed >= 1000000) {

            clockSpeedNumber = (getCpuClockSpeed) / 1000000;
            // Shared static unit label; callers convert and read it under the CpuManager class lock,
            // so another conversion cannot overwrite it in between.
            CPU_CLOCK_SPEED_TYPE = CPU_CLOCK_SPEED_TYPE_GHZ;

        } else {

            clockSpeedNumber = (getCpuClockSpeed) / 1000;
            CPU_CLOCK_SPEED_TYPE = CPU_CLOCK_SPEED_TYPE_MHZ;

        }

        return clockSpeedNumber;
    }


    //CPU LIST OF A /sys/devices/system/cpu FILE, SUCH AS "0-3,5", TO ITS CPU INDEXES
    public static List<Integer> getCpuIndexList(String cpuListString)
    {
        // "0-3,5" gives [0,1,2,3,5]; a single number like "5" splits into one part, so both ends
        // are 5; an empty or non-numeric part throws NumberFormatException.
        List<Integer> cpuIndexList = new ArrayList<Integer>();

        for(String cpuRange : cpuListString.trim().split(","))
        {
            String[] rangeEnds = cpuRange.split("-");
            for(int x=Integer.parseInt(rangeEnds[0].trim()); x<=Integer.parseInt(rangeEnds[rangeEnds.length-1].trim()); x++)
            {
                cpuIndexList.add(x);
            }
        }

        return cpuIndexList;
    }


    //GET MAX CPU CORES

    public void getCpuCoreMax ()
    {
       // Labels start at 1 and advance only for cores with a positive reading, so a skipped core
       // shifts the later labels down by one.
       cpuCoreCountNumber = 1;


        for(int x=0; x<pref.getInt(CpuManagerPrefVar.PREF_INT_NUMBER_OF_CPU_CORES,1); x++)
        {
            float fileResultFloat = TerminalManager.getFloatNumberFromTerminalFilePath("/sys/devices/system/cpu/cpu"+ x +"/cpufreq/scaling_max_freq");

            if(fileResultFloat>0)
            {
                String coreString;
                // One conversion at a time, so the shared unit label is still this one's when read.
                synchronized (CpuManager.class)
                {
                    fileResultFloat = this.getCpuClockSpeedNumberConverted(fileResultFloat);
                    coreString = "Core"+cpuCoreCountNumber+"-MAX:"+fileResultFloat + this.CPU_CLOCK_SPEED_TYPE;
                }
                // The key is built from the label, e.g. "PREF_STRING_MAX_CORE_2_CLOCKSPEED".
                editor.putString("PREF_STRING_MAX_CORE_"+cpuCoreCountNumber+"_CLOCKSPEED",coreString);
                editor.commit();
                cpuCoreCountNumber++;
            }

        }



    }


    //GET CURRENT CLOCKSPEED OF EACH CORE
    public void getCpuCoreCurrentOnline ()
    {
      cpuRunningCoreCountNumber = 1;

        String numberOfCpuOnlineString= TerminalManager.getStringFromTerminalFilePath("/sys/devices/system/cpu/online",20);

        // If the online list cannot be read, nothing is written for this pass.
        if(numberOfCpuOnlineString!=null)
        {




            for(int x=0; x<pref.getInt(CpuManagerPrefVar.PREF_INT_NUMBER_OF_CPU_CORES,1); x++)
            {

                // A core counts as online when its index is in the online list, e.g. "0-3".
                if(getCpuIndexList(numberOfCpuOnlineString).contains(x))
                {
                   //CPU ONLINE _ GET CLOCKSPEED


                    float fileResultFloat = TerminalManager.getFloatNumberFromTerminalFilePath("/sys/devices/system/cpu/cpu"+ x +"/cpufreq/scaling_cur_freq");

                    if(fileResultFloat>0)
                    {
                        String coreString;
                        synchronized (CpuManager.class)
                        {
                            fileResultFloat = this.getCpuClockSpeedNumberConverted(fileResultFloat);
                            coreString = "Core-"+cpuRunningCoreCountNumber+" NOW:"+fileResultFloat + this.CPU_CLOCK_SPEED_TYPE;
                        }
                        editor.putString("CURRENT_CORE_"+cpuRunningCoreCountNumber+"_CLOCKSPEED",coreString);
                        editor.commit();

                    }
                }
                else
                {
                   //CPU OFFLINE
                    String coreString = "Core-"+cpuRunningCoreCountNumber+" NOW:"+"OFFLINE";
                    editor.putString("CURRENT_CORE_"+cpuRunningCoreCountNumber+"_CLOCKSPEED",coreString);
                    editor.commit();
                }

                // Advances for online and offline cores alike, so each label is the core index
                // plus one, e.g. cpu0 is "CURRENT_CORE_1_CLOCKSPEED".
                cpuRunningCoreCountNumber++;

            }






        }



    }

    //GET CURRENT ONLINE CPU CORES
    Runnable getCpuOnlineRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            getCpuCoreCurrentOnline();
        }
    };

    //GET CURRENT ONLINE CORES CLOCKSPEEDS IN A NEW THREAD
    public void getCurrentOnlineCpuCores()
    {
        this.threadGetCpuOnline = new Thread(getCpuOnlineRunnable, "getOnlineCpuThread");
        this.threadGetCpuOnline.start();
    }



    //GET NUMBER OF CPU AND CORES
    public void getNumberOfCpuAndCores()
    {
        // The order matters: getNumberOfCpu stores the core count that getCpuCoreMax reads as its
        // loop bound.
        new Thread(new Runnable() {
            @Override
            public void run() {

                getProcessorModelName();
                getPhoneModelName();
                getNumberOfCpu();
                getCpuCoreMax();
            }
        }
        ).start();
    }

}
