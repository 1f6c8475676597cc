package com.component.dynamic.layout.provider;

// Source of layouts that the dynamic layout engine asks for by name, each described as JSON.
public interface LayoutProvider {
   /**
    * Returns the layout for the given name as a JSON text.
    */
   String getLayoutJson(String name);
}
