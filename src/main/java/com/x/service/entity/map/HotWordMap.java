/*
 * Copies a source-API hot-word response into the service-layer HotWord, carrying over the ok flag
 * and keyword list.
 */
package com.x.service.entity.map;

import com.x.zssqservice.bean.HotWord;

public class HotWordMap implements IMap<HotWord, com.x.service.entity.HotWord> {

    @Override
    public com.x.service.entity.HotWord map(HotWord hotWord) {
        com.x.service.entity.HotWord word =new com.x.service.entity.HotWord();
        word.ok = hotWord.ok;
        word.hotKeywords = hotWord.hotKeywords;
        return word;
    }
}
