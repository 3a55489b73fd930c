/*
 * Two lookup tables turn a battery temperature into its notification icon, one table per unit,
 * each indexed by whole degrees. BatteryBroadcastReceiver produces both numbers from one reading.
 * It divides the temperature extra, given in tenths of a degree, by 10 to get Celsius. It computes
 * Fahrenheit as Math.round(Celsius * 1.8 + 32), so that value is already a whole degree when it is
 * stored. Each value is clamped at the top of its own table. Both tables end at the same heat,
 * since 100 °C is 212 °F, so the two clamps agree. The stored Celsius value is a float and can
 * carry a tenth, such as 37.4.
 */
package com.elvitor.cpugauge;

/**
 * Notification icons for a battery temperature, indexed by the degrees: 0 to 100 °C and
 * 0 to 212 °F, where 0 to 31 °F have no icon of their own.
 */
public class TempNumbers {
	/**
	 * 101 entries, ctemp0 to ctemp100, so the index is the degree Celsius. The receiver caps the
	 * value at 100, the last index. A reading of 374 tenths gives 37.4 °C, and its whole degree,
	 * 37, sits at ctemp37. Every entry must stay at the index of its own degree.
	 */
	public static int[] numberCelcius = {
			R.drawable.ctemp0, R.drawable.ctemp1, R.drawable.ctemp2, R.drawable.ctemp3, R.drawable.ctemp4, R.drawable.ctemp5, R.drawable.ctemp6, R.drawable.ctemp7,
			R.drawable.ctemp8, R.drawable.ctemp9, R.drawable.ctemp10, R.drawable.ctemp11, R.drawable.ctemp12, R.drawable.ctemp13, R.drawable.ctemp14, R.drawable.ctemp15,
			R.drawable.ctemp16, R.drawable.ctemp17, R.drawable.ctemp18, R.drawable.ctemp19, R.drawable.ctemp20, R.drawable.ctemp21, R.drawable.ctemp22, R.drawable.ctemp23,
			R.drawable.ctemp24, R.drawable.ctemp25, R.drawable.ctemp26, R.drawable.ctemp27, R.drawable.ctemp28, R.drawable.ctemp29, R.drawable.ctemp30, R.drawable.ctemp31,
			R.drawable.ctemp32, R.drawable.ctemp33, R.drawable.ctemp34, R.drawable.ctemp35, R.drawable.ctemp36, R.drawable.ctemp37, R.drawable.ctemp38, R.drawable.ctemp39,
			R.drawable.ctemp40, R.drawable.ctemp41, R.drawable.ctemp42, R.drawable.ctemp43, R.drawable.ctemp44, R.drawable.ctemp45, R.drawable.ctemp46, R.drawable.ctemp47,
			R.drawable.ctemp48, R.drawable.ctemp49, R.drawable.ctemp50, R.drawable.ctemp51, R.drawable.ctemp52, R.drawable.ctemp53, R.drawable.ctemp54, R.drawable.ctemp55,
			R.drawable.ctemp56, R.drawable.ctemp57, R.drawable.ctemp58, R.drawable.ctemp59, R.drawable.ctemp60, R.drawable.ctemp61, R.drawable.ctemp62, R.drawable.ctemp63,
			R.drawable.ctemp64, R.drawable.ctemp65, R.drawable.ctemp66, R.drawable.ctemp67, R.drawable.ctemp68, R.drawable.ctemp69, R.drawable.ctemp70, R.drawable.ctemp71,
			R.drawable.ctemp72, R.drawable.ctemp73, R.drawable.ctemp74, R.drawable.ctemp75, R.drawable.ctemp76, R.drawable.ctemp77, R.drawable.ctemp78, R.drawable.ctemp79,
			R.drawable.ctemp80, R.drawable.ctemp81, R.drawable.ctemp82, R.drawable.ctemp83, R.drawable.ctemp84, R.drawable.ctemp85, R.drawable.ctemp86, R.drawable.ctemp87,
			R.drawable.ctemp88, R.drawable.ctemp89, R.drawable.ctemp90, R.drawable.ctemp91, R.drawable.ctemp92, R.drawable.ctemp93, R.drawable.ctemp94, R.drawable.ctemp95,
			R.drawable.ctemp96, R.drawable.ctemp97, R.drawable.ctemp98, R.drawable.ctemp99, R.drawable.ctemp100
	};

	/**
	 * 213 entries, so index 212 is the last one and matches the receiver's cap of 212 °F.
	 * Positions 0 to 31 hold the plain numbers 0 to 31 instead of drawable ids. They keep each
	 * later icon at the index of its own degree, so ftemp32 sits at 32. A reading of 0 °C gives 0
	 * * 1.8 + 32 = 32 °F, the first icon. The same 374 tenths gives round(37.4 * 1.8 + 32) =
	 * round(99.32) = 99, which picks ftemp99.
	 */
	public static int[] numberFahrenheit = {
			0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
			16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31,
			R.drawable.ftemp32, R.drawable.ftemp33, R.drawable.ftemp34, R.drawable.ftemp35, R.drawable.ftemp36, R.drawable.ftemp37, R.drawable.ftemp38, R.drawable.ftemp39,
			R.drawable.ftemp40, R.drawable.ftemp41, R.drawable.ftemp42, R.drawable.ftemp43, R.drawable.ftemp44, R.drawable.ftemp45, R.drawable.ftemp46, R.drawable.ftemp47,
			R.drawable.ftemp48, R.drawable.ftemp49, R.drawable.ftemp50, R.drawable.ftemp51, R.drawable.ftemp52, R.drawable.ftemp53, R.drawable.ftemp54, R.drawable.ftemp55,
			R.drawable.ftemp56, R.drawable.ftemp57, R.drawable.ftemp58, R.drawable.ftemp59, R.drawable.ftemp60, R.drawable.ftemp61, R.drawable.ftemp62, R.drawable.ftemp63,
			R.drawable.ftemp64, R.drawable.ftemp65, R.drawable.ftemp66, R.drawable.ftemp67, R.drawable.ftemp68, R.drawable.ftemp69, R.drawable.ftemp70, R.drawable.ftemp71,
			R.drawable.ftemp72, R.drawable.ftemp73, R.drawable.ftemp74, R.drawable.ftemp75, R.drawable.ftemp76, R.drawable.ftemp77, R.drawable.ftemp78, R.drawable.ftemp79,
			R.drawable.ftemp80, R.drawable.ftemp81, R.drawable.ftemp82, R.drawable.ftemp83, R.drawable.ftemp84, R.drawable.ftemp85, R.drawable.ftemp86, R.drawable.ftemp87,
			R.drawable.ftemp88, R.drawable.ftemp89, R.drawable.ftemp90, R.drawable.ftemp91, R.drawable.ftemp92, R.drawable.ftemp93, R.drawable.ftemp94, R.drawable.ftemp95,
			R.drawable.ftemp96, R.drawable.ftemp97, R.drawable.ftemp98, R.drawable.ftemp99, R.drawable.ftemp100, R.drawable.ftemp101, R.drawable.ftemp102, R.drawable.ftemp103,
			R.drawable.ftemp104, R.drawable.ftemp105, R.drawable.ftemp106, R.drawable.ftemp107, R.drawable.ftemp108, R.drawable.ftemp109, R.drawable.ftemp110, R.drawable.ftemp111,
			R.drawable.ftemp112, R.drawable.ftemp113, R.drawable.ftemp114, R.drawable.ftemp115, R.drawable.ftemp116, R.drawable.ftemp117, R.drawable.ftemp118, R.drawable.ftemp119,
			R.drawable.ftemp120, R.drawable.ftemp121, R.drawable.ftemp122, R.drawable.ftemp123, R.drawable.ftemp124, R.drawable.ftemp125, R.drawable.ftemp126, R.drawable.ftemp127,
			R.drawable.ftemp128, R.drawable.ftemp129, R.drawable.ftemp130, R.drawable.ftemp131, R.drawable.ftemp132, R.drawable.ftemp133, R.drawable.ftemp134, R.drawable.ftemp135,
			R.drawable.ftemp136, R.drawable.ftemp137, R.drawable.ftemp138, R.drawable.ftemp139, R.drawable.ftemp140, R.drawable.ftemp141, R.drawable.ftemp142, R.drawable.ftemp143,
			R.drawable.ftemp144, R.drawable.ftemp145, R.drawable.ftemp146, R.drawable.ftemp147, R.drawable.ftemp148, R.drawable.ftemp149, R.drawable.ftemp150, R.drawable.ftemp151,
			R.drawable.ftemp152, R.drawable.ftemp153, R.drawable.ftemp154, R.drawable.ftemp155, R.drawable.ftemp156, R.drawable.ftemp157, R.drawable.ftemp158, R.drawable.ftemp159,
			R.drawable.ftemp160, R.drawable.ftemp161, R.drawable.ftemp162, R.drawable.ftemp163, R.drawable.ftemp164, R.drawable.ftemp165, R.drawable.ftemp166, R.drawable.ftemp167,
			R.drawable.ftemp168, R.drawable.ftemp169, R.drawable.ftemp170, R.drawable.ftemp171, R.drawable.ftemp172, R.drawable.ftemp173, R.drawable.ftemp174, R.drawable.ftemp175,
			R.drawable.ftemp176, R.drawable.ftemp177, R.drawable.ftemp178, R.drawable.ftemp179, R.drawable.ftemp180, R.drawable.ftemp181, R.drawable.ftemp182, R.drawable.ftemp183,
			R.drawable.ftemp184, R.drawable.ftemp185, R.drawable.ftemp186, R.drawable.ftemp187, R.drawable.ftemp188, R.drawable.ftemp189, R.drawable.ftemp190, R.drawable.ftemp191,
			R.drawable.ftemp192, R.drawable.ftemp193, R.drawable.ftemp194, R.drawable.ftemp195, R.drawable.ftemp196, R.drawable.ftemp197, R.drawable.ftemp198, R.drawable.ftemp199,
			R.drawable.ftemp200, R.drawable.ftemp201, R.drawable.ftemp202, R.drawable.ftemp203, R.drawable.ftemp204, R.drawable.ftemp205, R.drawable.ftemp206, R.drawable.ftemp207,
			R.drawable.ftemp208, R.drawable.ftemp209, R.drawable.ftemp210, R.drawable.ftemp211, R.drawable.ftemp212
	};
}
