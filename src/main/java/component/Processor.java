/*
 * Takes or yields a value for an owner object and a Channel.
 */
package component;

import channel.Channel;

public interface Processor {

                        void process(Object owner, Channel channel, Object value);

                       Object compute(Object owner, Channel channel);
                     }
