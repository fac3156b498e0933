// Stand-in for an unknown library's element transform (named only in AppHelpers).
package app.media;

import model.Element;

public interface ElementTransform {
    Element transform(Element element, ElementScope scope);
}
