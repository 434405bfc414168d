/*
 * Annotation processor that runs at compile time, finds types marked with GeneratePay, and, when
 * needGenerate is true, writes the Java source of a WXPayEntryActivity into a wxapi subpackage.
 * process reads the package and options from the annotated types and picks the target package. It
 * passes that package to brewCode, which returns the whole class as one string. The Filer then
 * writes that string out as a new source file, which the compiler builds in a later round.
 */
package com.baijiayun.lib_compiler;

import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.ElementFilter;

/**
 * The processor keeps no fields, so everything a round needs is local to process.
 */
public class WxPayAnnotationProcessor extends AbstractProcessor {

    /**
     * Only the package line varies. The emitted activity creates the API object with the key
     * BuildConfig.WXAPI and passes both the launch intent and any later intent to handleIntent. It
     * sends each response's errCode to a Handler. The imported app classes (BuildConfig,
     * LiveDataBus, AppLogger, LiveDataBusEvent) live in fixed packages that do not depend on
     * packageName, so the generated file compiles only where those classes exist.
     */
    private String brewCode(String packageName) {
        // In the emitted handler, errCode 0 logs success, posts true to the PAY_SUCCESS bus event
        // and shows a success toast. -2 shows a user-cancel toast, and -1 or any other code (for
        // example -5, which reaches default) shows a failure toast. Every message then reaches
        // finish(), closing the activity.
        return (
                "package " +
                        packageName +
                        ".wxapi;\n\n" +
                        "import android.annotation.SuppressLint;\n" +
                        "import android.app.Activity;\n" +
                        "import android.content.Intent;\n" +
                        "import android.os.Bundle;\n" +
                        "import android.os.Handler;\n" +
                        "import android.os.Message;\n" +
                        "import android.widget.Toast;\n" +
                        "\n" +
                        "import com.nj.baijiayun.BuildConfig;\n" +
                        "import com.nj.baijiayun.basic.utils.LiveDataBus;\n" +
                        "import com.nj.baijiayun.logger.log.AppLogger;\n" +
                        "import com.nj.baijiayun.module_public.event.LiveDataBusEvent;\n" +
                        "import com.tencent.mm.opensdk.modelbase.BaseReq;\n" +
                        "import com.tencent.mm.opensdk.modelbase.BaseResp;\n" +
                        "import com.tencent.mm.opensdk.openapi.IWXAPI;\n" +
                        "import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;\n" +
                        "import com.tencent.mm.opensdk.openapi.WXAPIFactory;\n" +
                        "public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {\n" +
                        "\n" +
                        "    private IWXAPI api;\n" +
                        "\n" +
                        "    @Override\n" +
                        "    public void onCreate(Bundle savedInstanceState) {\n" +
                        "        super.onCreate(savedInstanceState);\n" +
                        "        api = WXAPIFactory.createWXAPI(this, BuildConfig.WXAPI);\n" +
                        "        api.handleIntent(getIntent(), this);\n" +
                        "    }\n" +
                        "\n" +
                        "    @Override\n" +
                        "    protected void onNewIntent(Intent intent) {\n" +
                        "        super.onNewIntent(intent);\n" +
                        "        setIntent(intent);\n" +
                        "        api.handleIntent(intent, this);\n" +
                        "    }\n" +
                        "\n" +
                        "    @Override\n" +
                        "    public void onReq(BaseReq req) {\n" +
                        "    }\n" +
                        "\n" +
                        "    @Override\n" +
                        "    public void onResp(BaseResp resp) {\n" +
                        "        Message message = new Message();\n" +
                        "        message.what = 1;\n" +
                        "        message.obj = resp.errCode;\n" +
                        "        handler.sendMessage(message);\n" +
                        "\n" +
                        "\n" +
                        "    }\n" +
                        "\n" +
                        "    @SuppressLint(\"HandlerLeak\")\n" +
                        "    Handler handler = new Handler() {\n" +
                        "        @Override\n" +
                        "        public void handleMessage(Message msg) {\n" +
                        "            super.handleMessage(msg);\n" +
                        "\n" +
                        "            if (msg.what == 1) {\n" +
                        "                int resCode = (int) msg.obj;\n" +
                        "                switch (resCode) {\n" +
                        "\n" +
                        "                    case -1:\n" +
                        "                        Toast.makeText(WXPayEntryActivity.this, \"支付失败\", Toast.LENGTH_SHORT).show();\n" +
                        "                        //支付失败\n" +
                        "                        break;\n" +
                        "                    case 0:\n" +
                        "                        AppLogger.d(\"payStatus-->wx success\");\n" +
                        "                        LiveDataBus.get().with(LiveDataBusEvent.PAY_SUCCESS).postValue(true);\n" +
                        "                        Toast.makeText(WXPayEntryActivity.this, \"支付成功\", Toast.LENGTH_SHORT).show();\n" +
                        "                        //支付成功\n" +
                        "                        break;\n" +
                        "                    case -2:\n" +
                        "                        Toast.makeText(WXPayEntryActivity.this, \"用户取消支付\", Toast.LENGTH_SHORT).show();\n" +
                        "                        //用户取消支付\n" +
                        "                        break;\n" +
                        "                    default:\n" +
                        "                        AppLogger.d(\"payStatus-->wx fail\");\n" +
                        "                        Toast.makeText(WXPayEntryActivity.this, \"支付失败\", Toast.LENGTH_SHORT).show();\n" +
                        "\n" +
                        "                        //支付失败\n" +
                        "                        break;\n" +
                        "                }\n" +
                        "\n" +
                        "\n" +
                        "            }\n" +
                        "\n" +
                        "            finish();\n" +
                        "\n" +
                        "        }\n" +
                        "    };\n" +
                        "\n" +
                        "//    @Override\n" +
                        "//    protected void onStop() {\n" +
                        "//        super.onStop();\n" +
                        "//    }\n" +
                        "\n" +
                        "//    @Override\n" +
                        "//    public boolean onKeyDown(int keyCode, KeyEvent event) {\n" +
                        "////        //监控/拦截/屏蔽返回键\n" +
                        "////        if (keyCode == KeyEvent.KEYCODE_BACK) {\n" +
                        "////            return false;\n" +
                        "////        } else if (keyCode == KeyEvent.KEYCODE_MENU) {\n" +
                        "////            // rl.setVisibility(View.VISIBLE);\n" +
                        "////            return false;\n" +
                        "////        } else if (keyCode == KeyEvent.KEYCODE_HOME) {\n" +
                        "////            //由于Home键为系统键，此处不能捕获，需要重写onAttachedToWindow()\n" +
                        "////            return false;\n" +
                        "////        }\n" +
                        "//        return super.onKeyDown(keyCode, event);\n" +
                        "//    }\n" +
                        "\n" +
                        "}\n"
        );
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // Registers only GeneratePay, named by its canonical class name.
        return Collections.singleton(GeneratePay.class.getCanonicalName());
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        // Reports the newest version the running compiler knows, so the processor does not
        // restrict the source level.
        return SourceVersion.latestSupported();
    }

    /**
     * Runs once per round. Values from the annotated types are gathered first and only then acted
     * on, so a round without such types returns before touching the Filer.
     */
    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {

        // Prints a fixed marker line to the build output every round, whether or not anything is
        // generated.
        System.out.println("1111111111");

        // Starting at null and false lets the code tell an empty round apart after the loop.
        String packageName = null;
        String appId = null;
        boolean needGenerate = false;
        // With several annotated types, each iteration overwrites all three values, so the last
        // type visited decides the package and the flag.
        for (TypeElement element :
                ElementFilter.typesIn(roundEnv.getElementsAnnotatedWith(GeneratePay.class))) {
            // The cast assumes the annotated type sits directly in a package; a nested class would
            // have a type, not a package, as its enclosing element.
            PackageElement packageElement = (PackageElement) element.getEnclosingElement();

            // 包名
            packageName = packageElement.getQualifiedName().toString();

            // 指定的包名，非空时替换注解类所在的包
            appId = element.getAnnotation(GeneratePay.class).appId();

            // 是否需要生成支付回调
            needGenerate = element.getAnnotation(GeneratePay.class).needGenerate();
        }

        // This also covers later rounds, where the generated class carries no annotation, so the
        // same file is not created twice.
        if (!needGenerate) return false;

        System.out.println(needGenerate + "need----------------------");

        // Null only when the loop found no annotated type.
        if (packageName == null) return false;
        // A non-empty appId replaces the package. A class in com.example.app with appId "" yields
        // com.example.app.wxapi.WXPayEntryActivity; appId "com.example.pay" yields
        // com.example.pay.wxapi.WXPayEntryActivity.
        if (!appId.equalsIgnoreCase("")) packageName = appId;

        try {
            // This qualified name must match the package line brewCode emits; both build it as
            // packageName plus ".wxapi".
            Writer writer =
                    processingEnv
                            .getFiler()
                            .createSourceFile(packageName + ".wxapi.WXPayEntryActivity")
                            .openWriter();
            // The whole class is written in one call, then closed so the content is flushed before
            // the round ends.
            writer.write(brewCode(packageName));
            writer.close();
        } catch (IOException e) {
            // An IOException, including the Filer rejecting a name already created, is printed and
            // the build continues without the generated class.
            e.printStackTrace();
        }

        // Returning false leaves GeneratePay unclaimed, so other processors still see it.
        return false;
    }
}
