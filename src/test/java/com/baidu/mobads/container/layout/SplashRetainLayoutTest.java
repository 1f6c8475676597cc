/*
 * Tests that SplashRetainLayout, reached through LayoutProvider, returns one fixed JSON tree
 * whatever name is asked for. Each test parses a fresh tree through layout() and searches it with
 * find, a depth-first walk over child_view arrays. The tests cover the hidden retain container,
 * the below links inside the retain card, and the click value of each named node.
 */
package com.baidu.mobads.container.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import com.component.dynamic.layout.provider.LayoutProvider;

// Checks the splash retain layout as the layout engine receives it through LayoutProvider.
public class SplashRetainLayoutTest {
   private final LayoutProvider provider = new SplashRetainLayout();

   private JSONObject layout() {
      return new JSONObject(provider.getLayoutJson("splash_retain"));
   }

   /**
    * Finds the node with the given id anywhere under node, or null.
    */
   private static JSONObject find(JSONObject node, String id) {
      // optString gives an empty string when id is absent, so nodes without an id never match a
      // non-empty id.
      if (id.equals(node.optString("id"))) {
         return node;
      }
      JSONArray children = node.optJSONArray("child_view");
      // The null check lets leaves without child_view end the search; the first match in child
      // order wins.
      for (int i = 0; children != null && i < children.length(); i++) {
         JSONObject found = find(children.getJSONObject(i), id);
         if (found != null) {
            return found;
         }
      }
      return null;
   }

   @Test
   public void everyNameGetsTheSameLayoutWithTheRetainDialogHidden() {
      assertEquals(provider.getLayoutJson("splash_retain"), provider.getLayoutJson("other"));
      JSONObject root = layout();
      assertEquals("main_view", root.getString("id"));
      // A missing node makes find return null, so getInt fails the test with an exception.
      assertEquals(-1, find(root, "splash_lp_retain_container#48").getInt("visibility"));
   }

   @Test
   public void belowChainRunsFromIconToExitText() {
      JSONObject card = find(layout(), "splash_lp_retain_view#49");
      JSONArray children = card.getJSONArray("child_view");
      Set<String> before = new HashSet<>();
      for (int i = 0; i < children.length(); i++) {
         JSONObject child = children.getJSONObject(i);
         // A null default marks a child with no below link.
         String below = child.optString("below", null);
         // Each below must name an earlier sibling, so the links only point backwards and the walk
         // below cannot loop.
         assertTrue(below, below == null || before.contains(below));
         before.add(child.getString("id"));
      }
      JSONObject node = find(card, "splash_lp_retain_exit_text#56");
      // Follows below links up from the exit text until a node has none, which must be the icon.
      while (node.has("below")) {
         node = find(card, node.getString("below"));
      }
      assertEquals("splash_lp_retain_icon#50", node.getString("id"));
   }

   @Test
   public void tapValuesMatchEachNodeRole() {
      JSONObject root = layout();
      String[][] expected = {
         {"splash_lp_retain_container#48", "no"}, {"splash_lp_retain_view#49", "no"},
         {"splash_lp_retain_acttext#53", "dismiss"}, {"splash_lp_button_container#54", "dismiss"},
         {"splash_lp_retain_exit_text#56", "close"}, {"splash_lp_retain_close#57", "close"},
         {"splash_bg", "ad_click"}, {"splash_ad_image", "ad_click"}};
      for (String[] node : expected) {
         // The node id serves as the failure message, naming the mismatched node.
         assertEquals(node[0], node[1], find(root, node[0]).getString("click"));
      }
   }
}
