package com.sollerel.librarymanager.cpu;

import android.content.Context;

/**
 * Reads usage as CpuManager does: top runs in a TerminalManager shell and the reader loop parses
 * its output. Used on API 14 and 15.
 */
public class CpuFreeManager extends CpuBaseManager
{
    //SERVICE CONSTRUCTOR TO INIT THIS MANAGER
    public CpuFreeManager(Context context)
    {
        super(context);
    }
}
