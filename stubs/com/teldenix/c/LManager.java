package com.teldenix.c;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ad SDK's message manager. It shows no ad: it keeps what it is told (channel,
 * key, requesting or stopped) in the context's SharedPreferences "LManager".
 */
public class LManager
{
	private static final LManager instance = new LManager();

	public static LManager getInstance()
	{
		return instance;
	}

	public void setLChId(Context context, String channel)
	{
		prefs(context).edit().putString("channel", channel).apply();
	}

	public void setLKey(Context context, String key)
	{
		prefs(context).edit().putString("key", key).apply();
	}

	public void requestMessage(Context context)
	{
		prefs(context).edit().putBoolean("requesting", true).apply();
	}

	public void stopMessage(Context context)
	{
		prefs(context).edit().putBoolean("requesting", false).apply();
	}

	private SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences("LManager", Context.MODE_PRIVATE);
	}
}
