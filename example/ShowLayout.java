import java.io.PrintStream;

import com.baidu.mobads.container.layout.SplashRetainLayout;
import com.component.dynamic.layout.provider.LayoutProvider;

// Does the layout engine's part: asks a provider for the layout named by the first argument and prints it.
public class ShowLayout {
   /**
    * Prints the JSON as UTF-8, whatever the locale, so that its Chinese text stays intact.
    */
   public static void main(String[] args) throws Exception {
      LayoutProvider provider = new SplashRetainLayout();
      PrintStream out = new PrintStream(System.out, true, "UTF-8");
      out.println(provider.getLayoutJson(args.length > 0 ? args[0] : ""));
   }
}
