/*
 * Singleton whose create method returns a new ProcessorImpl on every call, typed as Processor.
 */
package component;

public final class ComponentFactory {
                        public static final ComponentFactory INSTANCE = new ComponentFactory();

                        private ComponentFactory() {}

                        public final Processor create() {
                           return new ProcessorImpl();
                        }
                     }
