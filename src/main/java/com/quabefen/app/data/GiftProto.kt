package com.quabefen.app.data

import com.auvchat.proto.club9.Club9Object

/** A gift as the IM server sends it. */
fun Gift(protoObj: Club9Object.Gift): Gift = Gift(
    id = protoObj.id,
    name = protoObj.name,
    icon = protoObj.icon,
    price = protoObj.price,
    animation_url = protoObj.animationUrl
)
