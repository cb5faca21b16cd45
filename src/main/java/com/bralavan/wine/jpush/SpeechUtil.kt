/*
 * Wraps one speech synthesizer shared by the whole app. The first getInstance call builds it from
 * the given context, logs the SDK's init result code and applies a fixed set of voice parameters.
 * Every later call returns that same object, and speech passes text and a listener straight to the
 * synthesizer.
 */
package com.bralavan.wine.jpush

import android.content.Context
import android.os.Environment
import android.util.Log
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import com.raizlabs.android.dbflow.config.FlowLog

class SpeechUtil private constructor(context: Context) {
    private val mTts: SpeechSynthesizer

    init {
        // The SDK reports its init result here; any code other than 0 counts as a failure and is
        // only logged.
        val mTtsInitListener = { code: Int ->
            Log.d(FlowLog.TAG, "InitListener init() code = $code")
            if (code != 0) {
                showTip("初始化失败,错误码：$code,请点击网址https://www.xfyun.cn/document/error-code查询解决方案")
            }
        }
        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener)
        // Must run after createSynthesizer, since every parameter is written into mTts.
        setParam()
    }

    private fun showTip(str: String) {
    }


    /**
     * 参数设置
     */
    private fun setParam() {
        //清空参数
        mTts.setParameter("params", null)

        val mEngineType = "cloud"
        //根据合成引擎设置相应参数
        if (mEngineType == "cloud") {
            mTts.setParameter("engine_type", "cloud")
            //支持实时音频流抛出，仅在synthesizeToUri条件下支持
            mTts.setParameter("tts_data_notify", "1")
            //设置在线合成发音人
            mTts.setParameter("voice_name", "xiaoqi")
            //设置合成语速
            mTts.setParameter("speed", "50")
            //设置合成音调
            mTts.setParameter("pitch", "50")
            //设置合成音量
            mTts.setParameter("volume", "100")
        } else {
            mTts.setParameter("engine_type", "local")
            //设置本地合成发音人
            mTts.setParameter("voice_name", "")
        }

        mTts.setParameter("stream_type", "3")
        //设置播放合成音频不打断音乐播放
        mTts.setParameter("request_audio_focus", "false")
        //设置音频保存路径，保存音频格式为pcm
        mTts.setParameter("audio_format", "pcm")
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory().toString() + "/msc/tts.pcm")
    }


    fun speech(text: String, listener: SynthesizerListener?) {
        // With a null listener nothing is spoken and no error is raised.
        if (listener != null) {
            mTts.startSpeaking(text, listener)
        }
    }

    companion object {
        private var speechUtil2: SpeechUtil? = null
        @Synchronized
        fun getInstance(context: Context): SpeechUtil? {
            if (speechUtil2 == null) {
                speechUtil2 = SpeechUtil(context)
            }
            return speechUtil2
        }

    }

}
