package com.sollerel.librarymanager.cpu;

import android.content.Context;

/**
 * The CpuManager that services hold; CpuFreeManager and CpuProManager choose how usage is read.
 */
public class CpuBaseManager extends CpuManager
{
    //SERVICE CONSTRUCTOR TO INIT THIS MANAGER
    public CpuBaseManager(Context context)
    {
        super(context);
    }
}
