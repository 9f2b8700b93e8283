/*
 * Sends HTTP POST requests to a complete URL string and discards the response body. sendRequest
 * blocks the calling thread, while sendRequestAsync runs the same steps on an AsyncTask and hands
 * the result to a RequestHandler afterwards. Both paths apply a 15-second connect and read timeout
 * and report success only when the response stream is read to its end. Any IOException, including
 * the one getInputStream throws for error statuses, yields false. No request body is written; only
 * the URL and an Authorization header are sent.
 */
package com.renbetix.trackQilk.tracker;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestManager {

    /**
     * 15 * 1000 ms = 15 seconds, applied separately to connecting and to each read.
     */
    private static final int TIMEOUT = 15 * 1000;

    /**
     * Runs the POST off the UI thread; only the first MyTaskParams passed to execute is used.
     */
    private static class RequestAsyncTask extends AsyncTask<MyTaskParams,Void,Boolean>{

        private RequestHandler handler;

        public RequestAsyncTask(RequestHandler handler) {
            this.handler = handler;
        }

        @Override
        protected Boolean doInBackground(MyTaskParams... request) {
            InputStream inputStream = null;
            try {
                URL url = new URL(request[0].request);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.addRequestProperty("Authorization", request[0].token);
                urlConnection.setReadTimeout(TIMEOUT);
                urlConnection.setConnectTimeout(TIMEOUT);
                urlConnection.setRequestMethod("POST");
                urlConnection.connect();
                // For HTTP statuses of 400 and above, HttpURLConnection throws here, so those
                // responses end in the catch and return false.
                inputStream = urlConnection.getInputStream();
                while (inputStream.read() != -1); // read all data
                return true;
            } catch (IOException error) {
            } finally {
                // Closing in finally releases the stream on both the success and the failure path;
                // a close error is only logged and does not change the returned result.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Log.w(RequestManager.class.getSimpleName(), e);
                    }
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            // AsyncTask calls this on the main thread after doInBackground, so the handler may
            // touch UI; a null handler would throw here.
            handler.onComplete(isSuccess);
        }
    }

    /**
     * Bundles URL and token because AsyncTask.execute accepts a single parameter type.
     */
    private static class MyTaskParams {
        String request;
        String token;

        MyTaskParams(String request, String token) {
            this.request = request;
            this.token = token;
        }
    }

    public interface RequestHandler {
        void onComplete(boolean success);
    }

    /**
     * Does its network I/O on the calling thread, so it has to be called off the main thread; it
     * sends an empty Authorization header, unlike the async path.
     */
    public static boolean sendRequest(String request) {
        InputStream inputStream = null;
        try {
            URL url = new URL(request);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.addRequestProperty("Authorization","");
            urlConnection.setReadTimeout(TIMEOUT);
            urlConnection.setConnectTimeout(TIMEOUT);
            urlConnection.setRequestMethod("POST");
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            while (inputStream.read() != -1); // read all data
            return true;
        } 
        
        
        catch (IOException error) {
        } 
        
        finally {
        	
        	
        	
        	if(inputStream!=null)
        	{
        		try {
                    inputStream.close();
                } 
        		
        		catch (IOException e) {
                    Log.w(RequestManager.class.getSimpleName(), e);
                }
        	}
        }
        return false;
    }

    /**
     * Returns at once, and the result arrives later through handler.onComplete; a new task is
     * built per call because an AsyncTask instance can execute only once.
     */
    public static void sendRequestAsync(String request,String token, RequestHandler handler) {
        MyTaskParams params = new MyTaskParams(request,token);
        new RequestAsyncTask(handler).execute(params);
    }
    
    
    

}
