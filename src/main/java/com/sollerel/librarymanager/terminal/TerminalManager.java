package com.sollerel.librarymanager.terminal;

import android.content.Context;
import android.util.Log;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs a shell process that commands are written to and whose output is read from
 * terminalInputStream, and reads small files such as those under /proc and /sys.
 */
public class TerminalManager
{
    public Context      context;

    public Process      terminalProcess;
    public InputStream  terminalInputStream;
    public OutputStream terminalOutputStream;

    public TerminalManager(Context context)
    {
        this.context = context;
    }

    //CREATE TERMINAL PROCESS
    public void createTerminalProcess(boolean redirectErrorStream)
    {
        try {
            ProcessBuilder processBuilder = new ProcessBuilder("sh");
            // With true the shell's errors come through terminalInputStream too.
            processBuilder.redirectErrorStream(redirectErrorStream);
            this.terminalProcess = processBuilder.start();
            this.terminalInputStream = this.terminalProcess.getInputStream();
            this.terminalOutputStream = this.terminalProcess.getOutputStream();
        } catch (IOException e) {
            Log.e("Terminal process could not start", "===============", e);
        }
    }

    //STOP TERMINAL PROCESS
    public void stopTerminalProcess()
    {
        if (this.terminalProcess != null) {
            this.terminalProcess.destroy();
            this.terminalProcess = null;
        }
    }

    //WRITE A COMMAND TO THE TERMINAL
    public void writeTerminalOutputStream(String command)
    {
        if (this.terminalOutputStream != null) {
            try {
                this.terminalOutputStream.write(command.getBytes("UTF-8"));
                this.terminalOutputStream.flush();
            } catch (IOException e) {
                Log.e("Terminal write failed", "===============", e);
            }
        }
    }

    //READ AT MOST maxChars CHARACTERS OF A FILE, NULL WHEN IT CANNOT BE READ
    public static String getStringFromTerminalFilePath(String path, int maxChars)
    {
        try (FileReader fileReader = new FileReader(path)) {
            char[] chars = new char[maxChars];
            int length = 0;
            int readCount;
            while (length < maxChars && (readCount = fileReader.read(chars, length, maxChars - length)) > -1) {
                length += readCount;
            }
            return new String(chars, 0, length);
        } catch (IOException e) {
            return null;
        }
    }

    //READ A FILE HOLDING ONE NUMBER, 0 WHEN IT CANNOT BE READ
    public static float getFloatNumberFromTerminalFilePath(String path)
    {
        String numberString = getStringFromTerminalFilePath(path, 32);
        try {
            return numberString == null ? 0 : Float.parseFloat(numberString.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
