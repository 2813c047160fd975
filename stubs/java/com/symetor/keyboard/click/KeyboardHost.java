// Stand-in for the CCB company-bank SDK's secure keyboard (com.symetor.keyboard): what hosts keyboard keys.
package com.symetor.keyboard.click;

interface KeyboardHost {
}
